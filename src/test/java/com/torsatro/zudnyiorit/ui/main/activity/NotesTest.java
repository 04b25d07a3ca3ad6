/*
 * Drives the notes editor NoteMainActivity and the list NoteListActivity through their launcher
 * objects, started from a bare host Activity. It covers saving, per-type listing, case-insensitive
 * search, editing by id, the confirm dialog on New, and survival across recreation. Robolectric
 * only records started activities, so started() takes the application's next recorded intent,
 * checks its target and builds that activity from it. Each launch must therefore be followed by
 * started() in order, or a later call picks up the wrong intent. Each test uses its own MODE
 * constant, and the lists show only notes of the type asked for.
 */
package com.torsatro.zudnyiorit.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.NoteItem;
import com.torsatro.zudnyiorit.ui.main.adapter.NodeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // the host that starts the notes screens
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the screen the code just started, created from the intent it built
    private <T extends Activity> ActivityController<T> started(Class<T> type) {
        // getNextStartedActivity consumes the intent, so every launch is read exactly once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private NoteMainActivity editor(int type, String id) {
        // An empty id opens the editor on a new note.
        NoteMainActivity.launcher.start(host, type, id);
        return started(NoteMainActivity.class).get();
    }

    private static EditText text(NoteMainActivity editor) {
        return editor.findViewById(R.id.llLlLlLlll1llLlL1);
    }

    private static void menu(NoteMainActivity editor, int itemId) {
        MaterialToolbar toolbar = editor.findViewById(R.id.oOOOoooOoOoOOOoOOoOo);
        // performIdentifierAction returns true only when the toolbar's menu has the item and
        // handles it. Idling then runs any work that handler posted.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    private void write(int type, String content) {
        NoteMainActivity editor = editor(type, "");
        text(editor).setText(content);
        // Menu item i1iiIiIiiiIiiIiI saves the note and closes the editor.
        menu(editor, R.id.i1iiIiIiiiIiiIiI);
        assertTrue(editor.isFinishing());
    }

    private ActivityController<NoteListActivity> list(int type) {
        NoteListActivity.launcher.start(host, type);
        return started(NoteListActivity.class);
    }

    private static RecyclerView recycler(NoteListActivity list) {
        return list.findViewById(R.id.iiI1i1111ii1iI);
    }

    private static List<String> shown(NoteListActivity list) {
        List<String> contents = new ArrayList<>();
        // Reads the adapter's data rather than the rows on screen, so the order is the adapter's.
        for (NoteItem item : ((NodeAdapter) recycler(list).getAdapter()).getData()) {
            contents.add(item.getContent());
        }
        return contents;
    }

    @Test
    public void savedNotesOfOneTypeAreListedFromTheEditor() {
        write(NoteMainActivity.MODE_TWO, "first");
        write(NoteMainActivity.MODE_TWO, "second");
        write(NoteMainActivity.MODE_THREE, "other type");

        // From a MODE_TWO editor, item i1iiIiIiI1iI1iIi1 opens the list of that type only, in the
        // order the notes were saved.
        menu(editor(NoteMainActivity.MODE_TWO, ""), R.id.i1iiIiIiI1iI1iIi1);
        NoteListActivity list = started(NoteListActivity.class).get();
        assertEquals(List.of("first", "second"), shown(list));
        RecyclerView.ViewHolder row = recycler(list).findViewHolderForAdapterPosition(1);
        assertEquals("second", ((TextView) row.itemView.findViewById(R.id.nmmnNnNnmnNnnN)).getText().toString());
        // The row's second text only has to be non-empty; its value is not checked.
        assertFalse(((TextView) row.itemView.findViewById(R.id.l1lLlLlllLl1llLl)).getText().toString().isEmpty());

        // A different menu item, mmMmMmMmnmmmnmMmM, opens the list from a MODE_THREE editor and
        // shows only that type.
        menu(editor(NoteMainActivity.MODE_THREE, ""), R.id.mmMmMmMmnmmmnmMmM);
        assertEquals(List.of("other type"), shown(started(NoteListActivity.class).get()));
    }

    @Test
    public void searchFiltersByContentIgnoringCase() {
        write(NoteMainActivity.MODE_ONE, "Buy MILK today");
        write(NoteMainActivity.MODE_ONE, "call mom");
        NoteListActivity list = list(NoteMainActivity.MODE_ONE).get();
        SearchView search = list.findViewById(R.id.mmMmmMmMmMmMnnmMmMm);

        // With submit false the list filters as the query is typed. Lower-case "milk" still
        // matches "MILK".
        search.setQuery("milk", false);
        assertEquals(List.of("Buy MILK today"), shown(list));
        search.setQuery("", false);
        // Clearing the query restores every note in its original order.
        assertEquals(List.of("Buy MILK today", "call mom"), shown(list));
    }

    @Test
    public void openingANoteAndSavingUpdatesItById() {
        write(NoteMainActivity.MODE_FOUR, "draft");
        ActivityController<NoteListActivity> list = list(NoteMainActivity.MODE_FOUR);
        // The id is captured before editing, so it can be compared after the save.
        String id = ((NodeAdapter) recycler(list.get()).getAdapter()).getData().get(0).getId();

        // Tapping a row starts the editor on that note; started() builds it from the intent the
        // row built.
        recycler(list.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        NoteMainActivity editor = started(NoteMainActivity.class).get();
        assertEquals("draft", text(editor).getText().toString());
        text(editor).setText("final");
        menu(editor, R.id.i1iiIiIiiiIiiIiI);

        // Pausing and resuming makes the list reload. One note with the old id and new text shows
        // the save replaced the note rather than adding one.
        list.pause().resume();
        List<NoteItem> notes = ((NodeAdapter) recycler(list.get()).getAdapter()).getData();
        assertEquals(1, notes.size());
        assertEquals(id, notes.get(0).getId());
        assertEquals("final", notes.get(0).getContent());
    }

    @Test
    public void newWithUnsavedTextAsksToConfirm() {
        NoteMainActivity editor = editor(NoteMainActivity.MODE_FIVE, "");
        menu(editor, R.id.oOOoOoOoooOOOooOoOOo);
        // With no text, New raises no dialog and goes straight to a fresh empty editor.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", text(started(NoteMainActivity.class).get()).getText().toString());

        editor = editor(NoteMainActivity.MODE_FIVE, "");
        text(editor).setText("dropped");
        menu(editor, R.id.oOOoOoOoooOOOooOoOOo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals("", text(started(NoteMainActivity.class).get()).getText().toString());

        editor = editor(NoteMainActivity.MODE_FIVE, "");
        text(editor).setText("kept");
        menu(editor, R.id.oOOoOoOoooOOOooOoOOo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This consumes the new editor's intent so that the list's intent is the next one read.
        started(NoteMainActivity.class);
        assertEquals(List.of("kept"), shown(list(NoteMainActivity.MODE_FIVE).get()));
    }

    @Test
    public void notesSurviveARestartOfTheActivity() {
        write(NoteMainActivity.MODE_SIX, "one");
        write(NoteMainActivity.MODE_SIX, "two");
        ActivityController<NoteListActivity> list = list(NoteMainActivity.MODE_SIX);

        // Recreation destroys and rebuilds the list, which must reload both notes in saved order.
        list.recreate();
        assertEquals(List.of("one", "two"), shown(list.get()));
    }
}
