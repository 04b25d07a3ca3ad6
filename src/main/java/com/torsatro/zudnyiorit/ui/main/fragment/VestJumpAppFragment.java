package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsatro.zudnyiorit.entity.VestJumpApp;
import com.torsatro.zudnyiorit.ui.main.adapter.VestJumpAppAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.iiIiI11iiiI1iiI;
import unnamed.l111lLllLllLlLl1;
import unnamed.l11lL11lllllL1;
import unnamed.l1llLl11lll;
import unnamed.mnmMmMmMmmmmm;
import unnamed.nmnNnNnNnmmmnNmn;
import unnamed.nmnmnnNmnmmnnN;
import unnamed.nnNnnnnNnnNmnnNnN;

public final class VestJumpAppFragment extends Fragment {
    @l11lL11lllllL1
    public static final Companion Companion = new Companion(null);
    private RecyclerView secondRecyclerView;
    private RecyclerView firstRecyclerView;

    private final boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            iiIiI11iiiI1iiI.mmMmMmMnmmnmMnnn(packageName);
            if (packageManager.getPackageInfo(packageName, 1
            ) != null) {
                installed = true;
            }
            return installed;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final void setupRecyclerViews() {
        List<VestJumpApp> list = getJumpApps();
        List<VestJumpApp> list1 = getAltJumpApps();
        final class LaunchAppActionA extends nmnNnNnNnmmmnNmn implements nmnmnnNmnmmnnN {
            public LaunchAppActionA() {
                super(1);
            }

            private static byte[] xorBytes(byte[] data, byte[] key) {
                int dataLength = data.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                while (index < LaunchAppActionA.class.getName().length() + dataLength
                        - LaunchAppActionA.class.getName().length()) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                return data;
            }

            public static String xorToString(byte[] bytes, byte[] key) {
                byte[] result = xorBytes(bytes, key);
                return new String(result, StandardCharsets.UTF_8);
            }

            @Override
            public Object invoke(Object value) {
                onAppClicked((VestJumpApp) value);
                return mnmMmMmMmmmmm.iiI1iii1iIiI1;
            }

            public final void onAppClicked(@l11lL11lllllL1 VestJumpApp app) {
                iiIiI11iiiI1iiI.llLlL1lLl1llL1(app,
                        xorToString(new byte[]{}, new byte[]{}));
                String packageName = xorToString(new byte[]{}, new byte[]{});
                VestJumpAppFragment fragment = VestJumpAppFragment.this;
                if (VestJumpAppFragment.isAppInstalled(fragment, fragment.getActivity(), packageName)) {
                    Intent intent = new Intent(xorToString(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(app.getUrl()));
                    Context activity = VestJumpAppFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(),
                            xorToString(new byte[]{}, new byte[]{}),
                            0).show();
                }
            }
        }
        VestJumpAppAdapter adapter = new VestJumpAppAdapter(list, new LaunchAppActionA());
        final class LaunchAppActionB extends nmnNnNnNnmmmnNmn implements nmnmnnNmnmmnnN {
            public LaunchAppActionB() {
                super(1);
            }

            private static byte[] xorBytes(byte[] data, byte[] key) {
                int dataLength = data.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                while (index < LaunchAppActionB.class.getName().length() + dataLength
                        - LaunchAppActionB.class.getName().length()) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                return data;
            }

            public static String xorToString(byte[] bytes, byte[] key) {
                byte[] result = xorBytes(bytes, key);
                return new String(result, StandardCharsets.UTF_8);
            }

            @Override
            public Object invoke(Object value) {
                onAppClicked((VestJumpApp) value);
                return mnmMmMmMmmmmm.iiI1iii1iIiI1;
            }

            public final void onAppClicked(@l11lL11lllllL1 VestJumpApp app) {
                iiIiI11iiiI1iiI.llLlL1lLl1llL1(app,
                        xorToString(new byte[]{}, new byte[]{}));
                String packageName = xorToString(new byte[]{}, new byte[]{});
                VestJumpAppFragment fragment = VestJumpAppFragment.this;
                if (VestJumpAppFragment.isAppInstalled(fragment, fragment.getActivity(), packageName)) {
                    Intent intent = new Intent(xorToString(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(app.getUrl()));
                    Context activity = VestJumpAppFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(),
                            xorToString(new byte[]{}, new byte[]{}),
                            0).show();
                }
            }
        }
        VestJumpAppAdapter adapter1 = new VestJumpAppAdapter(list1, new LaunchAppActionB());
        RecyclerView firstRecycler = this.firstRecyclerView;
        RecyclerView secondTarget = null;
        if (firstRecycler == null) {
            iiIiI11iiiI1iiI.mmMmMmmmmMmmMmM(xorToString(new byte[]{}, new byte[]{}));
            firstRecycler = null;
        }
        firstRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4,
                1, false));
        RecyclerView firstRecycler1 = this.firstRecyclerView;
        if (firstRecycler1 == null) {
            iiIiI11iiiI1iiI.mmMmMmmmmMmmMmM(xorToString(new byte[]{}, new byte[]{}));
            firstRecycler1 = null;
        }
        firstRecycler1.setAdapter(adapter);
        RecyclerView secondRecycler = this.secondRecyclerView;
        if (secondRecycler == null) {
            iiIiI11iiiI1iiI.mmMmMmmmmMmmMmM(xorToString(new byte[]{}, new byte[]{}));
            secondRecycler = null;
        }
        secondRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4,
                1, false));
        RecyclerView secondRecycler11 = this.secondRecyclerView;
        if (secondRecycler11 == null) {
            iiIiI11iiiI1iiI.mmMmMmmmmMmmMmM(xorToString(new byte[]{}, new byte[]{}));
        } else {
            secondTarget = secondRecycler11;
        }
        secondTarget.setAdapter(adapter1);
    }

    private final List<VestJumpApp> getAltJumpApps() {
        VestJumpApp[] vestJumpAppArr = {};
        return l1llLl11lll.nmnNnNnmnNnNnmnnN(vestJumpAppArr);
    }

    private final List<VestJumpApp> getJumpApps() {
        VestJumpApp[] vestJumpAppArr = {};
        return l1llLl11lll.nmnNnNnmnNnNnmnnN(vestJumpAppArr);
    }

    public static final boolean isAppInstalled(VestJumpAppFragment fragment, Context context, String packageName) {
        return fragment.isPackageInstalled(context, packageName);
    }

    @Override
    @l111lLllLllLlLl1
    public View onCreateView(@l11lL11lllllL1 LayoutInflater inflater, @l111lLllLllLlLl1 ViewGroup container,
                             @l111lLllLllLlLl1 Bundle savedInstanceState) {
        iiIiI11iiiI1iiI.llLlL1lLl1llL1(inflater,
                xorToString(new byte[]{}, new byte[]{}));
        View view = inflater.inflate(com.torsatro.zudnyiorit.R.layout.oOOoOoOooooooOoOOoOo, container,
                false);
        View firstView = view.findViewById(com.torsatro.zudnyiorit.R.id.llLlLlLlLll1lL1l1);
        iiIiI11iiiI1iiI.oOOooOoOoOoooOOOoOOo(firstView, xorToString(new byte[]{}, new byte[]{}));
        this.firstRecyclerView = (RecyclerView) firstView;
        View secondView = view.findViewById(com.torsatro.zudnyiorit.R.id.llLlL1l1l111);
        iiIiI11iiiI1iiI.oOOooOoOoOoooOOOoOOo(secondView, xorToString(new byte[]{}, new byte[]{}));
        this.secondRecyclerView = (RecyclerView) secondView;
        setupRecyclerViews();
        return view;
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;

        while (index < VestJumpAppFragment.class.getName().length() +
                dataLength -
                VestJumpAppFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }

        return data;
    }

    public static String xorToString(byte[] bytes, byte[] key) {
        // 异或运算
        byte[] result = xorBytes(bytes, key);
        // 转换为字符串
        return new String(result, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(nnNnnnnNnnNmnnNnN defaultConstructorMarker) {
            this();
        }

        @l11lL11lllllL1
        public final VestJumpAppFragment newFragment() {
            return new VestJumpAppFragment();
        }
    }
}
