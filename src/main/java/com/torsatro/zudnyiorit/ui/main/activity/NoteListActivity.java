/*
 * Lists stored notes of a single type, read as JSON from MMKV, and narrows them live by search
 * text. NoteListStarter starts the screen with the type as an int extra; onCreate builds the list
 * with a NodeAdapter and opens a clicked note through NoteMainActivity. onResume reloads the
 * stored notes every time the screen comes back, keeps those of the requested type, and installs a
 * search listener that filters that same list by content. The adapter and search view fields are
 * set in onCreate, so onResume depends on onCreate having run first.
 */
package com.torsatro.zudnyiorit.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.NoteItem;
import com.torsatro.zudnyiorit.entity.NoteItems;
import com.torsatro.zudnyiorit.ui.main.adapter.NodeAdapter;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.JsonHelper;

public final class NoteListActivity extends AppCompatActivity {
    /**
     * A static instance so callers can write NoteListActivity.launcher.start(context, type)
     * without a reference to the activity.
     */
    @NotNull
    public static final NoteListStarter launcher = new NoteListStarter(null);
    /**
     * Assigned in onCreate; the later null checks throw an uninitialized-property exception if it
     * was never set.
     */
    private SearchView searchView;
    private NodeAdapter nodeAdapter;

    public static String decodeString(byte[] bArr, byte[] bArr2) {
        return new String(xorBytes(bArr, bArr2), StandardCharsets.UTF_8);
    }

    /**
     * Static accessor that the search listener uses to reach the adapter when it replaces the
     * shown list.
     */
    public static final NodeAdapter getAdapter(NoteListActivity activity) {
        return activity.nodeAdapter;
    }


    /**
     * Takes the item at the clicked position, checks it is non-null, casts it to NoteItem and
     * opens NoteMainActivity with that note's own type and id.
     */
    private static final void openNote(NoteListActivity activity,
                                       BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        Object item = adapter.getItem(position);
        Intrinsics.checkNotNull(item, decodeString(new byte[]{}, new byte[]{}));
        NoteItem noteItem = (NoteItem) item;
        decodeString(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(new byte[]{}, new byte[]{}));
        sb.append(noteItem);
        NoteMainActivity.launcher.start(activity, noteItem.getType(), noteItem.getId());
    }


    private static final void closeActivity(NoteListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        // Same in-place repeating-key XOR as the nested copies below; the class-name terms cancel,
        // so exactly bArr.length bytes are processed.
        int length2 = bArr.length;
        int length3 = bArr2.length;
        int i = 0;
        int i2 = 0;
        while (i < (length2 + NoteListActivity.class.getName().length()) - NoteListActivity.class.getName().length()) {
            if (i2 >= length3) {
                i2 = 0;
            }
            bArr[i] = (byte) (bArr[i] ^ bArr2[i2]);
            i++;
            i2++;
        }
        return bArr;
    }

    /**
     * The no-argument constructor is private, so the only instance is built through the public
     * constructor taking a DefaultConstructorMarker, passed null for launcher.
     */
    public static final class NoteListStarter {
        private NoteListStarter() {
        }

        public NoteListStarter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static String decodeString(byte[] bArr, byte[] bArr2) {
            return new String(xorBytes(bArr, bArr2), StandardCharsets.UTF_8);
        }

        private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
            int length2 = bArr.length;
            int length3 = bArr2.length;
            int i = 0;
            int i2 = 0;
            while (i < (length2 + NoteListStarter.class.getName().length()) - NoteListStarter.class.getName().length()) {
                if (i2 >= length3) {
                    i2 = 0;
                }
                bArr[i] = (byte) (bArr[i] ^ bArr2[i2]);
                i++;
                i2++;
            }
            return bArr;
        }

        /**
         * Puts the type under a fixed extra key that onResume reads back with a default of 0, then
         * starts the screen from the given context.
         */
        public final void start(@NotNull Context context, int type) {
            Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, NoteListActivity.class);
            intent.putExtra(decodeString(new byte[]{}, new byte[]{}), type);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.oOOOoOoOOooOoOooOoOo);
        findViewById(R.id.i11iI1iI1i1iIiIi).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                NoteListActivity.closeActivity(NoteListActivity.this, view);
            }
        });

        // The result is null-checked before the cast so that a missing view fails here rather than
        // at first use.
        View search = findViewById(R.id.mmMmmMmMmMmMnnmMmMm);
        Intrinsics.checkNotNullExpressionValue(search, decodeString(new byte[]{}, new byte[]{}));
        this.searchView = (SearchView) search;
        RecyclerView recyclerView = findViewById(R.id.iiI1i1111ii1iI);
        // A LinearLayoutManager with default settings lays the notes out as a vertical scrolling
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.nodeAdapter = new NodeAdapter();
        recyclerView.setAdapter(this.nodeAdapter);
        NodeAdapter nodeAdapter = this.nodeAdapter;
        if (nodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            nodeAdapter = null;
        }
        // The lambda passes this activity so openNote has a context for starting the next screen.
        nodeAdapter.setOnItemClickListener((adapter, view, position) -> NoteListActivity.openNote(this, adapter, view, position));
    }

    @Override
    public void onResume() {
        List list;
        super.onResume();
        // A missing extra gives type 0, so only notes of type 0 are shown in that case.
        final int type = getIntent().getIntExtra(decodeString(new byte[]{}, new byte[]{}), 0);
        // Reads the whole stored note collection from the default MMKV instance, with an empty
        // string as the default when the key is absent.
        String json = MMKV.defaultMMKV().getString(decodeString(new byte[]{}, new byte[]{}), "");
        if (json != null) {
            // A null string, a null parse result or a null node list each fall back to an empty
            // list. Otherwise only notes whose type equals the extra are kept: node types [1, 2,
            // 1] with type 1 keep two notes.
            NoteItems noteItems = JsonHelper.fromJson(json, NoteItems.class);
            Iterable nodes = noteItems != null ? noteItems.getNodes() : null;
            if (nodes != null) {
                List ofType = new ArrayList();
                for (Object note : nodes) {
                    if (((NoteItem) note).getType() == type) {
                        ofType.add(note);
                    }
                }
                list = ofType;
            } else {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        NodeAdapter nodeAdapter = this.nodeAdapter;
        if (nodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            nodeAdapter = null;
        }
        // The list is replaced on every resume, so changes made on the note screen show when the
        // user comes back.
        nodeAdapter.setList(list);
        SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchView = null;
        }
        // Re-registered on every resume, so the listener captures the list built in this call and
        // each search filters that full list, not what the adapter currently shows; deleting
        // characters widens the results again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public static String decodeString(byte[] bArr, byte[] bArr2) {
                return new String(xorBytes(bArr, bArr2), StandardCharsets.UTF_8);
            }

            private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
                int length2 = bArr.length;
                int length3 = bArr2.length;
                int i = 0;
                int i2 = 0;
                while (i < (length2 + NoteListActivity.class.getName().length()) - NoteListActivity.class.getName().length()) {
                    if (i2 >= length3) {
                        i2 = 0;
                    }
                    bArr[i] = (byte) (bArr[i] ^ bArr2[i2]);
                    i++;
                    i2++;
                }
                return bArr;
            }

            @Override
            public boolean onQueryTextSubmit(@Nullable String query) {
                // Returning false leaves submit handling to SearchView; filtering happens only as
                // the text changes.
                return false;
            }

            // Shows only the notes of the current type whose content contains the query, ignoring case
            @Override
            public boolean onQueryTextChange(@Nullable String query) {
                BaseQuickAdapter adapter = NoteListActivity.getAdapter(NoteListActivity.this);
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    adapter = null;
                }
                // Every keystroke starts again from the captured list of the current type.
                Iterable<NoteItem> notes = list;
                ArrayList matches = new ArrayList();
                for (NoteItem noteItem : notes) {
                    String content = noteItem.getContent();
                    // A null query is treated as empty, and every string contains the empty
                    // string, so clearing the search shows all notes again; with ignoreCase true,
                    // the query "Milk" matches the content "buy milk".
                    if (query == null) {
                        query = "";
                    }
                    if (StringsKt.contains(content, query, true)) {
                        matches.add(noteItem);
                    }
                }
                adapter.setList(matches);
                return false;
            }
        });
    }


}
