package com.calsazo.calsazo.util.result.xml;

import android.util.Xml;

import com.calsazo.calsazo.util.result.SpeechResult;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * 说明：解析朗读评测结果 XML. The scores are the attributes total_score, phone_score,
 * fluency_score and integrity_score of the first scored element inside rec_paper (for a chapter,
 * its read_chapter element).
 */
public class SpeechResultXmlParser {

    /** The scores of the result XML; null when it holds no scored paper or is not XML. */
    public SpeechResult parse(String xml) {
        if (xml == null) {
            return null;
        }
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(xml));
            boolean inPaper = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("rec_paper".equals(parser.getName())) {
                    // Scored elements before rec_paper are skipped. inPaper is never reset, so a
                    // scored element after rec_paper closes still counts.
                    inPaper = true;
                } else if (inPaper && parser.getAttributeValue(null, "total_score") != null) {
                    SpeechResult result = new SpeechResult();
                    result.totalScore = score(parser, "total_score");
                    result.phoneScore = score(parser, "phone_score");
                    result.fluencyScore = score(parser, "fluency_score");
                    result.integrityScore = score(parser, "integrity_score");
                    return result;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Malformed XML gives null, the same as XML with no scored paper.
            return null;
        }
        return null;
    }

    private static float score(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        try {
            // A missing or non-numeric attribute gives 0 rather than failing the whole result.
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
