/*
 * Stand-in for the Baidu news (content) SDK's channel list loader: no outside server can be had,
 * so it loads the channel list from a small data of its own and answers the listener later on
 * the main thread, as the SDK does.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CpuChannelListManager {
    // One channel a line: id, then name.
    private static final String CHANNELS = "1 Recommended\n2 Entertainment\n3 Sports\n4 Technology";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CpuChannelListListener listener;

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    public void loadChannelList(String appId, String contentType) {
        mainHandler.post(() -> {
            List<CpuChannelResponse> channels = new ArrayList<>();
            for (String line : CHANNELS.split("\n")) {
                String[] parts = line.split(" ", 2);
                channels.add(new CpuChannelResponse(Integer.parseInt(parts[0]), parts[1]));
            }
            listener.onChannelListLoaded(channels);
        });
    }

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> list);

        void onChannelListError(String message, int code);
    }
}
