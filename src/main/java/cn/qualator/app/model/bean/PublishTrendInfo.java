/*
 * Pairs post text with a list of upload images, held in two public fields.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class PublishTrendInfo {
    public String content;
    public List<UploadImage> photos;
}
