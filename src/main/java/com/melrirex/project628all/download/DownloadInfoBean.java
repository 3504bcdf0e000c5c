package com.melrirex.project628all.download;

/**
 * The state of one download as its listener sees it: bytes written so far (currentPos) out of the
 * size the server announced (endPos, -1 when it announced none), and the file written.
 */
public class DownloadInfoBean {

    private String url;
    private String savePath;
    private long currentPos;
    private long endPos;

    public DownloadInfoBean(String url, String savePath, long currentPos, long endPos) {
        this.url = url;
        this.savePath = savePath;
        this.currentPos = currentPos;
        this.endPos = endPos;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getCurrentPos() {
        return currentPos;
    }

    public long getEndPos() {
        return endPos;
    }

    @Override
    public String toString() {
        return "DownloadInfoBean{" +
                "url='" + url + '\'' +
                ", savePath='" + savePath + '\'' +
                ", currentPos=" + currentPos +
                ", endPos=" + endPos +
                '}';
    }
}
