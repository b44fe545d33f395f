package com.calsazo.calsazo.network;

import android.os.Looper;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.cn.network.BaseNetworkMgr;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Runs the stand-in API server on 127.0.0.1 over a temporary data folder for one test and points
 * the app's base URL at it.
 */
public class ApiServerRule extends ExternalResource {

    private final TemporaryFolder data = new TemporaryFolder();
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        data.create();
        server = new ApiServer(data.getRoot(), 0, new PrintStream(log, true, "UTF-8"));
        System.setProperty(BaseNetworkMgr.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
        // Each test starts the app afresh; an earlier test's unfinished home load leaves this static set.
        XApplication.pendingFlag = false;
        forgetLastTap();
    }

    /** The app drops a tap within a wall-clock second of the last one it took; the next tap counts. */
    public static void forgetLastTap() throws Exception {
        Field last = NetworkAndTextUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(BaseNetworkMgr.BASE_URL_PROPERTY);
        data.delete();
    }

    /**
     * Gives the server a file of its data folder, e.g. {@code GET/core/app/openscreen/get.json}.
     */
    public void put(String name, String content) throws IOException {
        File file = new File(data.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public String log() {
        return new String(log.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Runs the main looper (where Volley calls back) until the condition holds or 10 s pass.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
