/*
 * Holds the uploaded file's address under the snake-case key file_url, read-only.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 上传后的文件地址
 */
public class UploadPath implements Serializable {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }
}
