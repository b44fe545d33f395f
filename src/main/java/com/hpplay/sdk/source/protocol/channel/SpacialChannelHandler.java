/*
 * Serves one accepted socket on its own thread, reading messages made of a 5-byte header and a
 * body, and answering them. Type 1 (handshake) and type 2 (setup) bodies go to one MessageCipher,
 * and its reply is written back. After a setup reply, an audio task is loaded that writes to the
 * same output stream. Any other type, a bad length, a short read, a null reply or an exception
 * ends the connection through close(). close() notifies the outer listener, stops the audio task,
 * closes the socket and removes the handler from its TaskManager.
 */
package com.hpplay.sdk.source.protocol.channel;

import com.hpplay.sdk.source.api.AudioStateListener;
import com.hpplay.sdk.source.api.ISpacailChannelInteractive;
import com.hpplay.sdk.source.common.utils.HapplayUtils;
import com.hpplay.sdk.source.loader.ChannelFactory;
import com.hpplay.sdk.source.log.SourceLogger;
import com.hpplay.sdk.source.protocol.encrypt.MessageCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SpacialChannelHandler implements ChannelTask, Runnable {
    private static final String TAG = "SpacialChannelHandler";
    private OutputStream outputStream;
    private Socket socket;
    private InputStream inputStream;
    private TaskManager manager;
    private String remoteHost;
    /**
     * Set only by startAudio after a setup message; while it is null, close() skips stopping it.
     */
    private ISpacailChannelInteractive channelInteractive;
    /**
     * close() sets this to null after calling onAudioEncoderExit, so that callback reaches it at
     * most once.
     */
    private AudioStateListener stateListener;

    public SpacialChannelHandler(TaskManager manager, InputStream inputStream, Socket socket, AudioStateListener stateListener) {
        this.inputStream = inputStream;
        this.socket = socket;
        this.manager = manager;
        // getInetAddress() returns null for an unconnected socket, so the socket must already be
        // connected here.
        this.remoteHost = this.socket.getInetAddress().getHostAddress();
        SourceLogger.e(TAG, "---> " + this.socket.getInetAddress().getHostAddress());
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        MessageCipher mc = new MessageCipher("");
        byte[] bytes = null;
        // start is 0 while a header is awaited; otherwise it is the next write offset into bytes.
        int start = 0;
        try {
            // Kept in a field so that startAudio can hand this same stream to the audio task.
            outputStream = socket.getOutputStream();
            // header: 4-byte body length followed by 1 message type byte
            byte[] header = new byte[5];
            int size = 0;
            byte argType = 0;
            while (!socket.isClosed()) {
                if (start == 0) {
                    SourceLogger.e(TAG, "--- start listen ---");
                    // A single read may return fewer than 5 bytes, so reads repeat until the
                    // whole header has arrived or the stream ends.
                    size = 0;
                    while (size < 5) {
                        int count = inputStream.read(header, size, 5 - size);
                        if (count <= 0) {
                            break;
                        }
                        size += count;
                    }
                    // If the stream ends mid-header, the loop exits and the finally block closes
                    // the connection.
                    if (size < 5) {
                        break;
                    }
                }
                if (start == 0 && size == 5) {
                    byte[] bodyLen = new byte[4];
                    System.arraycopy(header, 0, bodyLen, 0, 4);
                    int len = HapplayUtils.bytesToInt(bodyLen);
                    SourceLogger.e(TAG, "spacial msg length " + len);
                    // A zero length or one above 2 MiB (2,097,152 bytes) ends the connection
                    // before any array is allocated.
                    if (len == 0 || len > 1024 * 1024 * 2) {
                        break;
                    }
                    argType = header[4];
                    bytes = new byte[len];
                    SourceLogger.e(TAG, "header: " + bytes.length + "  len " + 5);
                    // The length counts the 5 header bytes as well. With len 12, bytes holds 12
                    // entries, bytes[0..4] stay zero and only 7 body bytes are read into
                    // bytes[5..11]. A len from 1 to 4 makes the next body array size negative,
                    // which throws and closes the connection.
                    start = 5;
                    continue;
                }
                if (start > 0) {
                    // Reads up to the bytes still missing so a body arriving in pieces is
                    // assembled across iterations; the read blocks until data or end of stream.
                    int bodySize = bytes.length - start;
                    byte[] data = new byte[bodySize];
                    if (bodySize > (bytes.length - start)) {
                        bodySize = bytes.length - start;
                        data = new byte[bodySize];
                    }
                    int count = inputStream.read(data, 0, data.length);
                    // End of stream mid-body closes the connection. With len 5, the zero-length
                    // read returns 0, start already equals bytes.length, and the message is
                    // handled at once.
                    if (count < 0) {
                        break;
                    }
                    System.arraycopy(data, 0, bytes, start, count);
                    // Advances by the count read returned.
                    start += count;
                    if (bytes != null) {
                        SourceLogger.e(TAG, "body: " + bytes.length + "  len " + start);
                        // Only a complete body is dispatched. With len 12, a first read of 4 bytes
                        // gives start 9; the next read asks for 3 and start reaches 12.
                        if (start == bytes.length) {
                            try {
                                if (argType == 1) {
                                    byte[] rsp = mc.handleHandshake(bytes, argType);
                                    // A null reply ends the connection without writing anything.
                                    if (rsp == null) {
                                        break;
                                    }
                                    outputStream.write(rsp);
                                    outputStream.flush();
                                } else if (argType == 2) {
                                    byte[] resp = mc.handleSetup(bytes, argType);
                                    if (resp == null) {
                                        break;
                                    }
                                    outputStream.write(resp);
                                    outputStream.flush();
                                    // The reply is flushed before audio starts, so the peer sees
                                    // it ahead of any audio data on this stream.
                                    startAudio();
                                } else {
                                    // The socket is now closed, so the loop ends. The finally
                                    // block calls close() again, when stateListener is already
                                    // null.
                                    close();
                                }
                                // Returns to header mode for the next message on this connection.
                                start = 0;
                            } catch (Exception e) {
                                SourceLogger.exception(TAG, e);
                                break;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            SourceLogger.exception(TAG, e);
        } finally {
            close();
        }
    }

    @Override
    synchronized public void close() {
        SourceLogger.e(TAG, "space channel close");
        try {
            if (stateListener != null) {
                stateListener.onAudioEncoderExit();
                stateListener = null;
            }
            if (channelInteractive != null) {
                channelInteractive.stopTask();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    SourceLogger.exception(TAG, e);
                }
            }
            if (socket != null) {
                try {
                    // Closing the socket also closes its output stream, and it makes a read
                    // blocked in run() throw, which ends the loop.
                    socket.close();
                } catch (IOException e) {
                    SourceLogger.exception(TAG, e);
                }
            }
            if (manager != null) {
                manager.remove(this);
            }
        } catch (Exception e) {
            SourceLogger.exception(TAG, e);
        }
    }

    /**
     * Handed to the audio task. Start events go to the outer listener, and an exit tears down the
     * whole connection.
     */
    AudioStateListener audioStateListener = new AudioStateListener() {
        @Override
        public void onStartEncoder() {
            SourceLogger.e(TAG, "onStartEncoder");
            if (stateListener != null) {
                stateListener.onStartEncoder();
            }
        }

        @Override
        public void onAudioEncoderExit() {
            SourceLogger.e(TAG, "onAudioEncoderExit ");
            close();
        }
    };

    /**
     * Must run after run() has set outputStream. A null from the factory becomes an exception, so
     * the caller closes the connection.
     */
    public void startAudio() throws Exception {
        channelInteractive = ChannelFactory.createSpacialChannel();
        if (channelInteractive == null) {
            throw new Exception("load audio failed");
        }
        channelInteractive.setChannel(outputStream);
        channelInteractive.setStateListener(audioStateListener);
        channelInteractive.startTask();

    }
}
