/*
 * Parses a small evaluation XML and checks that the four scores come from the read_chapter nested
 * inside rec_paper, not from the outer read_chapter or a sentence. Input with no such chapter, or
 * that is not XML, gives null.
 */
package com.calsazo.calsazo.util.result.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calsazo.calsazo.util.result.SpeechResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The read-aloud scores the result page shows come from the scored chapter of the evaluation XML.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechResultXmlParserTest {

    @Test
    public void scoresOfTheChapter() {
        // The outer read_chapter carries no scores and the sentence's total is 50, so a total of
        // 86.5 shows the inner chapter's attributes were read.
        String xml = "<xml_result><read_chapter lan=\"cn\"><rec_paper>"
                + "<read_chapter total_score=\"86.5\" phone_score=\"90\" fluency_score=\"80.2\" integrity_score=\"100\">"
                + "<sentence total_score=\"50\"/></read_chapter></rec_paper></read_chapter></xml_result>";
        SpeechResult result = new SpeechResultXmlParser().parse(xml);
        assertEquals(86.5f, result.totalScore, 0f);
        assertEquals(90f, result.phoneScore, 0f);
        assertEquals(80.2f, result.fluencyScore, 0f);
        assertEquals(100f, result.integrityScore, 0f);
    }

    @Test
    public void noScoredPaper() {
        // Both a rec_paper without a chapter and malformed text are expected to give null rather
        // than throw.
        assertNull(new SpeechResultXmlParser().parse("<xml_result><rec_paper/></xml_result>"));
        assertNull(new SpeechResultXmlParser().parse("not xml <"));
    }
}
