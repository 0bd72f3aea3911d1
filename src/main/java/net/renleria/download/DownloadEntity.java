package net.renleria.download;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.Serializable;

/**
 * One file to download: its FileDownloader id (made from url and path), name, url and path.
 */
public class DownloadEntity implements Serializable {

    private int id;
    private String name;
    private String url;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Whether FileDownloader has finished this file. */
    public boolean hasDownloaded() {
        return FileDownloader.getImpl().getStatus(id, path) == FileDownloadStatus.completed;
    }
}
