/*
 * Reads and writes short text payloads on NFC tags through the Android NFC API, driven from an
 * Activity. A shared instance, created on first use, holds the default NfcAdapter. checkNfcEnabled
 * sets that adapter, and the foreground dispatch methods do nothing until it is set. Tag intents
 * go to readTagData or writeTag, which take the Ultralight or Classic path from the first matching
 * entry in the tag's tech list. Both Classic paths search sectors from 1 upwards with known key A
 * values and record the chosen sector in the shared currentSector field. buildConnectUrl turns a
 * space-separated payload read from the tag into query parameters on shareUrl.
 */
package com.hpplay.sdk.source.browse.d;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

public class NFCHelper {
    private static final String TAG = "NFCHelper";
    private static NFCHelper instance;
    /**
     * Kept only for callers through the accessors below; no other method in this class reads it.
     */
    private LelinkServiceInfo serviceInfo;
    private NfcAdapter nfcAdapter;
    /**
     * Sector chosen by the most recent Classic read or write search. It starts at 1 and keeps its
     * value between calls because it lives on the shared instance.
     */
    private short currentSector = 1;
    /**
     * Base that buildConnectUrl appends parameters to; it already ends with '?', so the first
     * parameter follows directly.
     */
    private String shareUrl = "http://nfc.example/release/out/weixin.html?";

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static NFCHelper getInstance() {
        if (instance == null) {
            instance = new NFCHelper();
        }
        return instance;
    }

    /**
     * Stores the device's default adapter, which is null when the device has no NFC hardware. If
     * NFC exists but is switched off, opens the system NFC settings screen so the user can turn it
     * on. Call this before the dispatch methods, because they check this field.
     */
    public void checkNfcEnabled(Activity activity) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends NDEF and tag discovery intents to this activity while it is in the foreground, by
     * relaunching the activity's own class through a PendingIntent. The null tech list means no
     * technology filter is added on top of the two intent filters.
     */
    public void enableForegroundDispatch(Activity activity) {
        if (nfcAdapter != null) {
            Intent intent = new Intent(activity, activity.getClass());
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
            IntentFilter[] filters = new IntentFilter[]{
                    new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
            };
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, filters, null);
        }
    }

    /**
     * Counterpart of enableForegroundDispatch; does nothing when no adapter was found.
     */
    public void disableForegroundDispatch(Activity activity) {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * Diagnostic dump: authenticates each sector of a Classic tag and logs every readable block as
     * UTF-8 text. It returns nothing, so the log is its only output.
     */
    public void readTag(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        // MifareClassic.get gives null for tags without that technology; the connect call inside
        // the try then fails, and the failure is only logged.
        MifareClassic mfMifareClassic = MifareClassic.get(tag);
        for (String tech : tag.getTechList()) {
            LeLog.i(TAG, tech);
        }
        try {
            mfMifareClassic.connect();
            int type = mfMifareClassic.getType();
            int sectorCount = mfMifareClassic.getSectorCount();
            String typeS = "";
            switch (type) {
                case MifareClassic.TYPE_CLASSIC:
                    typeS = "";
                    break;
                case MifareClassic.TYPE_PLUS:
                    typeS = "";
                    break;
                case MifareClassic.TYPE_PRO:
                    typeS = "";
                    break;
                case MifareClassic.TYPE_UNKNOWN:
                    typeS = "";
                    break;
            }
            String carInfo = "" + typeS + "" + sectorCount + ""
                    + mfMifareClassic.getBlockCount() + "个块\n存储空间: " + mfMifareClassic.getSize() + "";
            // For each sector that authenticates, reads every block starting at sectorToBlock(j),
            // trailer included. For example, on a tag with 4 blocks per sector, sector 2 yields
            // blocks 8 to 11.
            for (int j = 0; j < sectorCount; j++) {
                //Authenticate a sector with key A.
                if (authenticateSector(mfMifareClassic, j)) {
                    carInfo += "Sector " + j + "";
                    int blockCount = mfMifareClassic.getBlockCountInSector(j);
                    int bIndex = mfMifareClassic.sectorToBlock(j);
                    for (int i = 0; i < blockCount; i++) {
                        byte[] data = mfMifareClassic.readBlock(bIndex);
                        carInfo = carInfo + "Block " + bIndex + " : "
                                + new String(data, Charset.forName("UTF-8")) + "\n";
                        bIndex++;
                    }
                } else {
                    carInfo += "Sector " + j + "";
                }
            }
            LeLog.i(TAG, "read result:" + carInfo);
        } catch (Exception e) {
            // Any failure ends the whole dump, so sectors after the failing one are not logged.
            LeLog.w(TAG, e);
        } finally {
            if (mfMifareClassic != null) {
                try {
                    mfMifareClassic.close();
                } catch (IOException e) {
                    LeLog.w(TAG, e);
                }
            }
        }
    }

    /**
     * Returns the payload from whichever technology, Ultralight or Classic, appears first in the
     * tech list. Returns null when the intent has no tag or neither technology is listed. The
     * Classic path returns an empty string rather than null when it fails.
     */
    public String readTagData(Intent intent) {
        String result = null;
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return null;
        }
        for (String tech : tag.getTechList()) {
            LeLog.i(TAG, tech);
            if (tech.contains("MifareUltralight")) {
                result = readMifareUltralight(tag);
                break;
            }
            if (tech.contains("MifareClassic")) {
                result = readMifareClassic(tag);
                break;
            }
        }
        return result;
    }

    /**
     * Reads pages 4 through 31 as raw UTF-8 text and returns null on an IOException.
     */
    private String readMifareUltralight(Tag tag) {
        MifareUltralight ultralight = MifareUltralight.get(tag);
        try {
            ultralight.connect();
            int pageNum = 7;
            StringBuffer sb = new StringBuffer();
            // 4 bytes per page × 4 pages per readPages call × 7 calls = 112 bytes.
            byte[] content = new byte[4 * pageNum * 4];
            for (int i = 1; i < 8; i++) {
                byte[] data = ultralight.readPages(i * 4);
                int l = data.length;
                // The i-th read lands at offset (i-1)*16. For example, the read of page 12 (i=3)
                // fills bytes 32 to 47.
                System.arraycopy(data, 0, content, i * l - l, l);
            }
            // Bytes the tag never held stay zero and decode as NUL characters in the returned
            // string.
            String dataStr = new String(content, Charset.forName("UTF-8"));
            LeLog.i(TAG, "" + content.length + "个字节，读取到数据：" + dataStr);
            sb.append(dataStr);
            return new String(sb);
        } catch (IOException e) {
            LeLog.w(TAG, e);
        }
        return null;
    }

    /**
     * Finds a sector that authenticates, then joins its data blocks as UTF-8 text. Returns
     * whatever was appended before any failure, which may be an empty string.
     */
    private String readMifareClassic(Tag tag) {
        Log.d(TAG, "readMifareClassicData: start");
        MifareClassic mfc = MifareClassic.get(tag);
        StringBuffer sb = new StringBuffer();
        try {
            mfc.connect();
            int sectorCount = mfc.getSectorCount();
            // pick the first sector (from 1 on) that accepts one of the known keys
            for (short i = 1; i < sectorCount; i++) {
                boolean auth = authenticateSector(mfc, i);
                if (!auth) {
                    LeLog.i(TAG, "" + i + "");
                    continue;
                }
                // The block read below takes its sector from this shared field, and so do later
                // calls.
                currentSector = i;
                LeLog.i(TAG, "" + currentSector + "");
                break;
            }
            // read every block of the sector except its trailer block
            int bCount = mfc.getBlockCountInSector(currentSector);
            int bIndex = mfc.sectorToBlock(currentSector);
            // With 4 blocks per sector, j runs from 0 to 2, giving 3 blocks × 16 = 48 bytes of
            // text.
            for (int j = 0; j < bCount - 1; j++) {
                byte[] tempData = mfc.readBlock(bIndex);
                String dataStr = new String(tempData, Charset.forName("UTF-8"));
                sb.append(dataStr);
                bIndex++;
            }
        } catch (Exception e) {
            // The text read before the failure is still returned after the connection is closed.
            LeLog.w(TAG, "");
        } finally {
            try {
                mfc.close();
            } catch (IOException e) {
                LeLog.w(TAG, "IOException while closing MifareClassic...", e);
            }
        }
        LeLog.i(TAG, "读取的数据：" + sb.toString());
        return sb.toString();
    }

    /**
     * Reads the tag and splits its text on single spaces. Fields 0 and 1 follow cname=, field 2
     * becomes remotePort and field 3 becomes deviceName. A null or empty payload gives null. So
     * does a payload with fewer than four fields, because the index error is caught.
     */
    public String buildConnectUrl(Intent intent) {
        try {
            StringBuffer sb = new StringBuffer(shareUrl);
            String tagData = readTagData(intent);
            if (!TextUtils.isEmpty(tagData)) {
                String[] split = tagData.split(" ");
                return sb.append("cname=").append(split[0]).append("").append(split[1])
                        .append("&remotePort=").append(split[2]).append("&deviceName=").append(split[3])
                        .toString();
            }
        } catch (Exception e) {
            LeLog.w(TAG, e);
        }
        return null;
    }

    /**
     * Returns false when the tag or content is missing, when neither technology is listed, or when
     * the chosen write fails.
     */
    public boolean writeTag(Intent intent, String content) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        boolean result = false;
        if (tag == null || content == null) {
            return false;
        }
        for (String tech : tag.getTechList()) {
            LeLog.i(TAG, tech);
            if (tech.contains("MifareUltralight")) {
                result = writeMifareUltralight(tag, content);
                break;
            }
            if (tech.contains("MifareClassic")) {
                result = writeMifareClassic(tag, content);
                break;
            }
        }
        return result;
    }

    /**
     * Writes the content's UTF-8 bytes four per page, starting at page 4, the page
     * readMifareUltralight starts from. For example, 10 bytes take pages 4, 5 and 6, and the last
     * page holds 2 bytes followed by 2 zeros.
     */
    private boolean writeMifareUltralight(Tag tag, String content) {
        Log.d(TAG, "wirteMifareUltralightData: start" + " content =" + content);
        MifareUltralight ultralight = MifareUltralight.get(tag);
        try {
            ultralight.connect();
            int perPageBytes = 4;
            String dataStr = content;
            LeLog.i(TAG, dataStr + "");
            byte[] bytes = dataStr.getBytes(Charset.forName("UTF-8"));
            final int contentLen = bytes.length;
            int i = contentLen / perPageBytes;
            int j = contentLen % perPageBytes;
            // Rounds the page count up, so a partial final chunk still gets its own page.
            i = j == 0 ? i : (i + 1);
            LeLog.i(TAG, "" + contentLen + "个字节，每次写" + perPageBytes + "个字节,需要写入" + i + "");
            int pageIndex = 4;
            for (int k = 0; k < i; k++) {
                // Only the last chunk can be short, and only when the length is not a multiple of
                // 4.
                int length = (k == i - 1 && j != 0) ? j : perPageBytes;
                byte[] buf = copyBytes(bytes, k * 4, length);
                // writePage takes exactly 4 bytes, so a short final chunk is padded with zeros.
                if (buf.length != 4) {
                    byte[] newBuf = new byte[4];
                    System.arraycopy(buf, 0, newBuf, 0, buf.length);
                    byte[] zeroBuf = new byte[4 - buf.length];
                    for (int l = 0; l < zeroBuf.length; l++) {
                        zeroBuf[l] = (byte) 0x00;
                    }
                    System.arraycopy(zeroBuf, 0, newBuf, buf.length, zeroBuf.length);
                    buf = newBuf;
                }
                ultralight.writePage(pageIndex, buf);
                LeLog.i(TAG, "Page " + pageIndex + "" + k + "" + new String(buf, Charset.forName("UTF-8")));
                pageIndex++;
            }
            // Reached only after every page is written; any IOException skips it and returns false
            // once the connection is closed.
            return true;
        } catch (IOException e) {
            LeLog.w(TAG, e);
        } finally {
            try {
                ultralight.close();
            } catch (IOException e) {
                LeLog.w(TAG, e);
            }
        }
        return false;
    }

    /**
     * Writes the content into the first sector, from 1 upwards, that authenticates. Only that
     * sector is tried: if the data is too large for it, false is returned without trying later
     * sectors.
     */
    private boolean writeMifareClassic(Tag tag, String content) {
        Log.d(TAG, "writeMifareClassicData: streart" + " content =" + content);

        boolean result = false;
        if (tag != null) {
            MifareClassic mfc = MifareClassic.get(tag);
            try {
                mfc.connect();
                int sectorCount = mfc.getSectorCount();
                Log.d(TAG, "writeMifareClassicData: allSector =" + sectorCount);
                result = false;
                for (short i = 1; i < sectorCount; i++) {
                    // Recording the sector in the shared field lets a later readMifareClassic
                    // start from it.
                    currentSector = i;
                    boolean auth = authenticateSector(mfc, currentSector);
                    if (auth) {
                        LeLog.i(TAG, "" + currentSector + "");
                        // Encoding the content as UTF-8 means the capacity check in
                        // writeSectorBlocks counts bytes, not characters.
                        byte[] data = content.getBytes(Charset.forName("UTF-8"));
                        Log.d(TAG, "writeMifareClassicData: data lenght =" + data.length);
                        result = writeSectorBlocks(mfc, data, currentSector);
                        LeLog.i(TAG, "" + new String(data, Charset.forName("UTF-8"))
                                + " " + result);
                        break;
                    } else {

                        LeLog.i(TAG, "" + currentSector + "");
                        currentSector += 1;
                        LeLog.i(TAG, "" + currentSector + "");
                    }
                }
            } catch (Exception e) {
                LeLog.i(TAG, "");
                LeLog.w(TAG, "IOException while write MifareClassic...", e);
            } finally {
                try {
                    mfc.close();
                } catch (IOException e) {
                    LeLog.w(TAG, "IOException while closing MifareClassic...", e);
                }
            }
        } else {
            LeLog.i(TAG, "");
        }
        Log.d(TAG, "writeMifareClassicData: result =" + result);
        return result;
    }

    /**
     * Tries key A with the default, MAD and NFC Forum keys, in that order, and stops at the first
     * that works. An IOException ends the search and returns false, because every earlier attempt
     * must already have failed.
     */
    private boolean authenticateSector(MifareClassic mfc, int sectorIndex) {
        boolean auth = false;
        try {
            // Try AUTH_KEY_A
            auth = mfc.authenticateSectorWithKeyA(sectorIndex, MifareClassic.KEY_DEFAULT);
            if (auth) {
                LeLog.i(TAG, "Authorization granted to sector with DEFAULT keyA");
            } else {
                auth = mfc.authenticateSectorWithKeyA(sectorIndex, MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY);
                if (auth) {
                    LeLog.i(TAG, "Authorized sector with MAD keyA");
                } else {
                    auth = mfc.authenticateSectorWithKeyA(sectorIndex, MifareClassic.KEY_NFC_FORUM);
                    if (auth) {
                        LeLog.i(TAG, "Authorization granted to sector with NFC_FORUM keyA");
                    } else {
                        LeLog.i(TAG, "Authorization denied ");
                        return auth;
                    }
                }
            }
        } catch (IOException e) {
            LeLog.w(TAG, "IOException while authenticateSectorWithKey MifareClassic...", e);
        }
        return auth;
    }

    /**
     * Splits the data into 16-byte blocks and writes them from the sector's first block onward.
     * For example, 40 bytes need (40+15)/16 = 3 blocks, and the third block holds 8 bytes followed
     * by 8 zeros. Empty data writes nothing and returns false.
     */
    private boolean writeSectorBlocks(MifareClassic mfc, byte[] data, int sectorIndex) {
        int block = mfc.sectorToBlock(sectorIndex);
        int blockLen = (data.length + 15) / 16;
        // The -1 keeps the trailer block out of reach, so a 4-block sector accepts at most 3
        // blocks, which is 48 bytes.
        if (blockLen > mfc.getBlockCountInSector(sectorIndex) - 1) {
            LeLog.i("", "写入的数据大于扇区容量！");
            return false;
        }
        boolean result = false;
        for (int i = 0; i < blockLen; i++) {
            // copyOfRange pads with zeros past the end of data, so every block is a full 16 bytes.
            byte[] newData = Arrays.copyOfRange(data, i * 16, i * 16 + 16);
            try {
                mfc.writeBlock(block, newData);
                block++;
                result = true;
            } catch (IOException e) {
                LeLog.w(TAG, "IOException while writeMifareClassicBarCode MifareClassic...", e);
                // Blocks written before the failure stay on the tag, yet the method still returns
                // false.
                return false;
            }
        }
        return result;
    }

    /**
     * Copies newLength bytes starting at offset and throws IndexOutOfBoundsException when that
     * range runs past the end of data.
     */
    private byte[] copyBytes(byte[] data, int offset, int newLength) {
        byte[] temp = new byte[newLength];
        System.arraycopy(data, offset, temp, 0, newLength);
        return temp;
    }

    public LelinkServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
