package com.calsazo.calsazo.listener;

import java.io.File;

public interface DownloadFileListener extends DownloadStatusListener {

    void onFileReady(File file);
}
