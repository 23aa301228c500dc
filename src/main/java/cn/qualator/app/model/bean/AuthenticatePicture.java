/*
 * Groups pictures under one named, typed entry; the static nested PictureType holds each picture's
 * URL and identifiers.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class AuthenticatePicture {
    public String description;  //描述
    public String name;  //名称
    public List<PictureType> pictures;
    public int type;

    public static class PictureType{
        public String pictureUrl;
        public int shopPictureId;
        public int shopPictureType;
    }

}
