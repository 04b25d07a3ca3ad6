package com.torsatro.zudnyiorit.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import com.torsatro.zudnyiorit.R;

import org.jetbrains.annotations.NotNull;

// One news channel page of InfoFragment: the channel whose id it is given as argument.
public final class NewsFragment extends BaseFragment {

    public NewsFragment() {
        super(R.layout.fragment_news);
    }

    @Override
    public void initViews(@NotNull View view) {
        TextView channelText = view.findViewById(R.id.news_channel_id);
        channelText.setText(String.valueOf(requireArguments().getInt(NewsFragment.class.getName())));
    }
}
