package com.calsazo.calsazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import com.pelnemex.dlnasender.DlnaCastController;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.sun.net.httpserver.HttpServer;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.VideoItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.seamless.util.MimeType;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Casting a book's video through DlnaManager and DLNASender to a renderer on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DlnaCastingTest {

    /**
     * Created only in the first test; tearDown stops it when set, with no delay for open
     * exchanges.
     */
    private HttpServer renderer;

    @After
    public void tearDown() {
        // DLNASender is a shared instance, so it is stopped after each test to keep its state from
        // carrying into the next one.
        DLNASender.getInstance().stopDLNA();
        if (renderer != null) {
            renderer.stop(0);
        }
    }

    @Test
    public void castingVideoSendsSetUriThenPlayToTheConnectedRenderer() throws Exception {
        // Synchronized, because the server's handler adds to these lists on its own thread while
        // the test thread reads them.
        final List<String> actions = Collections.synchronizedList(new ArrayList<String>());
        final List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 takes any free port, and backlog 0 leaves the system default.
        renderer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        renderer.createContext("/avt", exchange -> {
            String soapAction = exchange.getRequestHeaders().getFirst("SOAPACTION");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the whole request body before replying.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // The SOAPACTION header is quoted, as in
            // "urn:schemas-upnp-org:service:AVTransport:1#Play"; the text after '#' without the
            // final quote gives Play.
            String name = soapAction.substring(soapAction.indexOf('#') + 1, soapAction.length() - 1);
            actions.add(name);
            bodies.add(body.toString("UTF-8"));
            // The reply is an empty element named after the action plus Response, so the client
            // reads each call as having succeeded.
            byte[] reply = ("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<s:Body><u:" + name + "Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"/>"
                    + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
            // The reply length is sent up front, so the exchange ends once these bytes are
            // written.
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
        renderer.start();
        int port = renderer.getAddress().getPort();

        Application app = RuntimeEnvironment.getApplication();
        // Initialises the cast library with the test application before the UPnP service is bound.
        WxCastCommonApplication.getInstance().init(app);
        // Creates Cling's Android UPnP service directly and keeps its binder; registering the
        // binder with the shadow application lets bindService hand it to whoever binds that
        // component.
        IBinder binder = Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class), binder);

        DlnaManager.initDlna();
        // Runs the main looper so the service connection is delivered and initialisation
        // completes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DlnaManager.isDlnaInitialized());

        ((AndroidUpnpService) binder).getRegistry().addDevice(new RemoteDevice(
                new DeviceType("schemas-upnp-org", "MediaRenderer", 1), new DeviceDetails("Living room TV"),
                new Service(new UDAServiceType("AVTransport"), URI.create("http://127.0.0.1:" + port + "/avt"),
                        "SetAVTransportURI", "Play", "Stop", "GetPositionInfo", "GetTransportInfo")));
        // The only device listed is the renderer added to the registry just above, whose
        // AVTransport control URL is the local server's /avt.
        List<DeviceInfo> devices = DLNASender.getInstance().getDeviceList();
        assertEquals(1, devices.size());
        final int[] connectCode = {0};
        DLNASender.getInstance().connectDevice(devices.get(0), new DLNADeviceConnectListener() {
            @Override
            public void onConnect(DeviceInfo deviceInfo, int errorCode) {
                connectCode[0] = errorCode;
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo, int errorCode) {
            }
        });
        // The listener has already run when connectDevice returns, with code 2000.
        assertEquals(2000, connectCode[0]);
        final List<String> succeeded = Collections.synchronizedList(new ArrayList<String>());
        // Records the method name of each call the sender reports as succeeded; the wait below
        // looks for Start.
        DLNASender.getInstance().addCallback(new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String method, Object data) {
                succeeded.add(method);
            }

            @Override
            public void onFailure(String method, int errorCode, String errorMsg) {
            }
        });

        // The video URL only has to arrive in the SetAVTransportURI body; no context serves this
        // path.
        String videoUrl = "http://127.0.0.1:" + port + "/books/12/story.mp4";
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName("story.mp4");
        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        mediaUrl.setMediaID("book-12");
        mediaUrl.setUri(videoUrl);
        mediaUrl.setMediaType(Constant.MediaType.VIDEO);
        // A mutable ArrayList holds the single media URL.
        mediaInfo.setMediaUrls(new ArrayList<>(Collections.singletonList(mediaUrl)));
        // The media ID picks this URL out of the list before the cast starts.
        DLNASender.getInstance().setDataSource(mediaInfo, mediaUrl.getMediaID()).startDLNACast();

        // Sleeps in 20 ms steps for up to ten seconds until Start is reported; after the deadline
        // the checks below fail.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!succeeded.contains("Start") && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        // The renderer is given the URI before Play.
        assertEquals("SetAVTransportURI", actions.get(0));
        assertEquals("Play", actions.get(1));
        assertTrue(bodies.get(0).contains("<CurrentURI>" + videoUrl + "</CurrentURI>"));
        // The metadata sent with the URI classes the item as a video.
        assertTrue(bodies.get(0).contains("object.item.videoItem"));
        assertTrue(succeeded.contains("Start"));
    }

    @Test
    public void castMetadataKeepsATitleAndUrlWithAmpersandsWellFormed() throws Exception {
        String url = "http://127.0.0.1/books/12/story.mp4?token=ab12&part=2";
        // The title and the URL both contain &, which must appear as &amp; in the XML.
        VideoItem item = new VideoItem("book-12", "0", "Peppa & George", "unknow", new Res(new MimeType("*", "*"), 0L, url));
        String metadata = new DlnaCastController(RuntimeEnvironment.getApplication()).getDIDLMetaData(item);
        // The parser throws on a bare ampersand, so reaching the checks means the metadata is
        // well-formed.
        Document didl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(metadata)));
        // The parser turns &amp; back into &, so the text must equal the original title and URL.
        assertEquals("Peppa & George", didl.getElementsByTagName("dc:title").item(0).getTextContent());
        assertEquals(url, didl.getElementsByTagName("res").item(0).getTextContent());
    }
}
