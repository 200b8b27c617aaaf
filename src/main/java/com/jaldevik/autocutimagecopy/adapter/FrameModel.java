/*
 * Holds integer ids for a frame or effect item. The one-argument constructor sets only the effect
 * thumbnail, and the two-argument constructor sets only the thumbnail and frame ids, leaving the
 * other fields at zero.
 */
package com.jaldevik.autocutimagecopy.adapter;

public class FrameModel {
    private int effect_thumb;
    private int Frame_Id;
    private int thumb_id;
    private int Img_1;
    private int Img_2;
    private int effect_Id;

    public FrameModel(int effect_thumb)
    {
        this.effect_thumb=effect_thumb;
    }

    public FrameModel(int thumbid, int frameId) {
        this.thumb_id=thumbid;
        this.Frame_Id=frameId;

    }

    public int getEffect_thumb() {
        return effect_thumb;
    }

    public int getFrmId(){return Frame_Id;}

    public int getThumbId(){return thumb_id;}

    public void setEffect_thumb(int effect_thumb) {
        this.effect_thumb = effect_thumb;
    }
}
