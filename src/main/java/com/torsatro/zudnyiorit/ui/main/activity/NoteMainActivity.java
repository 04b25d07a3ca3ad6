/*
 * Edits one note in an EditText and keeps the whole note collection as JSON in the default MMKV
 * store. Launcher.start opens the screen with an int extra and a note id stored under this class's
 * name; an empty id means a new note. initView loads the matching note's text and wires the
 * toolbar, whose menu leads to saving, the note list or an exit confirmation. saveNote either
 * appends a new NoteItem with a random UUID or rewrites the content of the matching one, then
 * writes the collection back and closes the screen. Most extra keys, storage keys and messages
 * come from decodeString.
 */
package com.torsatro.zudnyiorit.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.NoteItem;
import com.torsatro.zudnyiorit.entity.NoteItems;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.ConfirmDialog;
import unnamed.JsonHelper;

public final class NoteMainActivity extends AppCompatActivity {
    public static final int MODE_SIX = 6;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_ONE = 1;
    /**
     * Key names are computed once at class load through decodeString.
     */
    @NotNull
    public static final String KEY_POSITION = decodeString(new byte[]{},
            new byte[]{});
    @NotNull
    public static final String KEY_NOTE_ID = decodeString(new byte[]{},
            new byte[]{});
    @NotNull
    public static final String KEY_NOTES = decodeString(new byte[]{},
            new byte[]{});
    @NotNull
    public static final String KEY_CONTENT = decodeString(new byte[]{},
            new byte[]{});
    /**
     * Shared entry point for opening this screen; the marker argument is ignored and the private
     * constructor does the work.
     */
    @NotNull
    public static final Launcher launcher = new Launcher(null);
    /**
     * Bound in initView; every reader checks for null and throws the uninitialized-property
     * exception, so these reads must come after onCreate.
     */
    private EditText contentEditText;

    /**
     * Toolbar navigation handler; it closes the screen without saving.
     */
    private static final void onNavigateUpClicked(NoteMainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                new byte[]{}));
        activity.finish();
    }

    /**
     * Opens the note list and forwards the int extra from the launching intent, or 0 when the
     * intent has none.
     */
    private final void openNoteListAtPosition() {
        NoteListActivity.launcher.start(this, getIntent().getIntExtra(decodeString(new byte[]{},
                new byte[]{}), 0));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The layout must be set before initView, which looks up the text field and toolbar by id.
        super.onCreate(bundle);
        setContentView(R.layout.oOOOoOoOoOoOoooOoOooo);
        initView();
    }

    /**
     * The input array is XORed in place and then read as UTF-8, so the caller's array is changed.
     */
    public static String decodeString(byte[] input, byte[] key) {
        byte[] decodedBytes = xorBytes(input, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    private final void initView() {
        View content = findViewById(R.id.llLlLlLlll1llLlL1);
        Intrinsics.checkNotNullExpressionValue(content, decodeString(new byte[]{},
                new byte[]{}));
        this.contentEditText = (EditText) content;
        // The note id is read under the class name. Only when that extra is present is stored
        // content loaded; an empty id passes this check and then finds no match.
        if (getIntent().getStringExtra(NoteMainActivity.class.getName()) != null) {
            String json = MMKV.defaultMMKV().getString(decodeString(new byte[]{},
                    new byte[]{}), "");
            NoteItems noteItems = JsonHelper.fromJson(json, NoteItems.class);
            // When fromJson returns null, an empty insertion-ordered set is used, so the lookup
            // finds nothing and the field ends up empty.
            if (noteItems == null) {
                noteItems = new NoteItems(new LinkedHashSet<>());
            }
            String noteId = getIntent().getStringExtra(NoteMainActivity.class.getName());
            NoteItem noteItem = null;
            if (noteId != null) {
                Set<NoteItem> nodes = noteItems.getNodes();
                Iterator<NoteItem> it = nodes.iterator();
                // Linear scan for the first node whose id equals the requested id, using null-safe
                // equality; the loop stops at the first hit.
                while (true) {
                    Object match = null;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object candidate = it.next();
                    if (Intrinsics.areEqual(((NoteItem) candidate).getId(), noteId)) {
                        match = candidate;
                    }
                    if (match != null) {
                        noteItem = (NoteItem) match;
                        break;
                    }
                }
            }
            EditText editText = this.contentEditText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                        new byte[]{}));
                editText = null;
            }
            // With no match the field gets null text and shows nothing.
            editText.setText(noteItem == null ? null : noteItem.getContent());
        }
        MaterialToolbar materialToolbar = findViewById(R.id.oOOOoooOoOoOOOoOOoOo);
        // Navigation closes the screen; each menu click is routed through handleMenuItem, whose
        // boolean tells the toolbar whether the click was handled.
        materialToolbar.setNavigationOnClickListener(view -> onNavigateUpClicked(NoteMainActivity.this, view));
        materialToolbar.setOnMenuItemClickListener(menuItem -> handleMenuItem(NoteMainActivity.this, menuItem));
    }

    /**
     * Second dialog action: the current text is dropped and a blank editor opens.
     */
    private static final void onDiscardConfirmed(NoteMainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                new byte[]{}));
        activity.reopenAsNew();
    }

    private final void confirmExit() {
        EditText editText = this.contentEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            editText = null;
        }
        CharSequence text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, decodeString(new byte[]{},
                new byte[]{}));
        // Non-empty text asks for confirmation. The first callback saves and reopens, and the
        // second only reopens.
        if (text.length() > 0) {
            new ConfirmDialog.Builder(this).asConfirm(decodeString(new byte[]{},
                    new byte[]{}),
                    decodeString(new byte[]{},
                            new byte[]{}),
                    () -> onSaveConfirmed(NoteMainActivity.this), () -> onDiscardConfirmed(NoteMainActivity.this)).show();
        } else {
            // Текст пуст — сразу открываем новую заметку
            reopenAsNew();
        }
    }

    private static final boolean handleMenuItem(NoteMainActivity activity, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                new byte[]{}));
        // Four menu ids map to save, two note-list openings and exit confirmation; any other id
        // returns false, so the toolbar treats it as unhandled.
        if (menuItem.getItemId() == R.id.i1iiIiIiiiIiiIiI) {
            activity.saveNote();
            return true;
        } else if (menuItem.getItemId() == R.id.i1iiIiIiI1iI1iIi1) {
            activity.openNoteListAtPosition();
            return true;
        } else if (menuItem.getItemId() == R.id.mmMmMmMmnmmmnmMmM) {
            activity.openNoteListFromMenu();
            return true;
        } else if (menuItem.getItemId() != R.id.oOOoOoOoooOOOooOoOOo) {
            return false;
        } else {
            activity.confirmExit();
            return true;
        }
    }

    private final void openNoteListFromMenu() {
        // Same behaviour as openNoteListAtPosition: the int extra is forwarded, defaulting to 0.
        NoteListActivity.launcher.start(this, getIntent().getIntExtra(decodeString(new byte[]{},
                new byte[]{}), 0));
    }

    private final void reopenAsNew() {
        // Starts a fresh instance with the same int extra and an empty id, which saveNote treats
        // as a new note, then finishes this one so that only the blank editor remains.
        launcher.start(this, getIntent().getIntExtra(decodeString(new byte[]{},
                new byte[]{}), 0), "");
        finish();
    }

    // XOR данных с повторяющимся ключом
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int indexData = 0;
        int indexKey = 0;
        // One pass per data byte; the two class-name length terms cancel. The key index wraps to
        // 0, so with a 2-byte key, data bytes 0 to 3 use key bytes 0, 1, 0 and 1.
        while (indexData < dataLength + NoteMainActivity.class.getName().length() - NoteMainActivity.class.getName().length()) {
            if (indexKey >= keyLength) {
                indexKey = 0;
            }
            data[indexData] ^= key[indexKey];
            indexData++;
            indexKey++;
        }
        return data;
    }

    /**
     * Empty text only shows a short toast and leaves the screen open. Otherwise the collection is
     * reloaded from MMKV, updated, written back and the activity finishes.
     */
    private final void saveNote() {
        EditText editText = this.contentEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            editText = null;
        }
        if (editText.getText() != null) {
            EditText editText2 = this.contentEditText;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                        new byte[]{}));
                editText2 = null;
            }
            if (!(editText2.getText().toString().length() == 0)) {
                NoteItems items = JsonHelper.fromJson(MMKV.defaultMMKV().getString(decodeString(new byte[]{},
                        new byte[]{}), ""), NoteItems.class);
                NoteItems noteItems = items == null ? new NoteItems(new LinkedHashSet<>()) : items;
                String noteId = getIntent().getStringExtra(NoteMainActivity.class.getName());
                // Обрабатываем и null, и пустую строку как новую заметку
                if (noteId == null || noteId.isEmpty()) {
                    // A new note gets a random UUID, the current time in milliseconds, and the
                    // launching int extra as its position.
                    String uuid = UUID.randomUUID().toString();
                    Set<NoteItem> nodes = noteItems.getNodes();
                    if (nodes != null) {
                        int position = getIntent().getIntExtra(decodeString(new byte[]{},
                                new byte[]{}), 0);
                        EditText editText3 = this.contentEditText;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                                    new byte[]{}));
                            editText3 = null;
                        }
                        String content = editText3.getText().toString();
                        nodes.add(new NoteItem(uuid, System.currentTimeMillis(), position, content));
                    }
                } else {
                    // For an existing id, the first node with that id has its content replaced in
                    // place. If no node matches, nothing changes, but the collection is still
                    // written back.
                    Set<NoteItem> nodes = noteItems.getNodes();
                    NoteItem noteItem = null;
                    if (nodes != null) {
                        Iterator<NoteItem> iterator = nodes.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                NoteItem candidate = iterator.next();
                                if (Intrinsics.areEqual(candidate.getId(), noteId)) {
                                    noteItem = candidate;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (noteItem != null) {
                        EditText editText4 = this.contentEditText;
                        if (editText4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                                    new byte[]{}));
                            editText4 = null;
                        }
                        noteItem.setContent(editText4.getText().toString());
                    }
                }
                // The whole collection is serialized and overwrites the previous value under one
                // key on every save.
                MMKV.defaultMMKV().putString(decodeString(new byte[]{},
                        new byte[]{}), JsonHelper.toJson(noteItems));
                ToastUtils.showShort(decodeString(new byte[]{},
                        new byte[]{}));
                finish();
                return;
            }
        }
        ToastUtils.showShort(decodeString(new byte[]{},
                new byte[]{}));
    }

    /**
     * saveNote finishes this activity when the text is non-empty, and reopenAsNew then starts a
     * blank editor and calls finish again.
     */
    private static final void onSaveConfirmed(NoteMainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                new byte[]{}));
        activity.saveNote();
        activity.reopenAsNew();
    }

    /**
     * Builds and fires the intent for NoteMainActivity from any Context; it has its own copy of
     * the XOR decoding.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static String decodeString(byte[] input, byte[] key) {
            byte[] decodedBytes = xorBytes(input, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        // XOR данных с повторяющимся ключом
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int indexData = 0;
            int indexKey = 0;
            // Same repeating-key walk as the outer class; the class-name length terms cancel.
            while (indexData < dataLength + Launcher.class.getName().length() - Launcher.class.getName().length()) {
                if (indexKey >= keyLength) {
                    indexKey = 0;
                }
                data[indexData] ^= key[indexKey];
                indexData++;
                indexKey++;
            }
            return data;
        }

        /**
         * Both arguments are null-checked first. The id goes under the activity class name, the
         * key that initView and saveNote read, and the int goes under a decoded key.
         */
        public final void start(@NotNull Context context, int type, @NotNull String noteId) {
            Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{},
                    new byte[]{}));
            Intrinsics.checkNotNullParameter(noteId, decodeString(new byte[]{},
                    new byte[]{}));
            Launcher.decodeString(new byte[]{},
                    new byte[]{});
            new StringBuilder().append(decodeString(new byte[]{},
                    new byte[]{})).append(noteId);
            Intent intent = new Intent(context, NoteMainActivity.class);
            intent.putExtra(decodeString(new byte[]{},
                            new byte[]{}),
                    type);
            intent.putExtra(NoteMainActivity.class.getName(),
                    noteId);
            context.startActivity(intent);
        }
    }
}
