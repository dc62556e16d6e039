package com.brimelix.pzz.models;

/**
 * One uploaded file. The app sends it back as fileId + "$" + filePath.
 */
public class FileModel {

    private String fileId;
    private String filePath;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
