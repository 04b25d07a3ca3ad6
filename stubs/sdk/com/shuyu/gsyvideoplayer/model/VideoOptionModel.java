/*
 * Stand-in for GSYVideoPlayer's VideoOptionModel: one player option (category, name, number or text value).
 */
package com.shuyu.gsyvideoplayer.model;

/**
 * Unlike GSYVideoPlayer's class, this stub has no getters to read the option back.
 */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int valueInt;
    private final String valueString;

    public VideoOptionModel(int category, String name, int valueInt) {
        this(category, name, valueInt, null);
    }

    public VideoOptionModel(int category, String name, String valueString) {
        this(category, name, 0, valueString);
    }

    private VideoOptionModel(int category, String name, int valueInt, String valueString) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
        this.valueString = valueString;
    }
}
