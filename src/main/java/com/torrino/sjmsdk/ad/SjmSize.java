package com.torrino.sjmsdk.ad;

//广告尺寸（宽和高，像素）
//Ad size (width and height, in pixels)
public class SjmSize {

    private final int width;
    private final int height;

    public SjmSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
