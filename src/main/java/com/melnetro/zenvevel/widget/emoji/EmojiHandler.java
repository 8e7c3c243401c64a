/*
 * SAX callbacks collect the text of each string element; other elements, such as keys, add
 * nothing.
 */
package com.melnetro.zenvevel.widget.emoji;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the emoji list from the emoji plist: every string entry is one emoji, in file order.
 */
public class EmojiHandler extends DefaultHandler {

    private final List<String> mEmojis = new ArrayList<>();
    /**
     * Non-null only inside a string element; characters may arrive in several chunks, so they are
     * appended until endElement.
     */
    private StringBuilder mText;

    public List<String> getEmojis() {
        return mEmojis;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("string".equals(elementName(localName, qName))) {
            mText = new StringBuilder();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (mText != null) {
            mText.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("string".equals(elementName(localName, qName)) && mText != null) {
            String emoji = mText.toString().trim();
            // Entries that are empty or only whitespace are skipped.
            if (!emoji.isEmpty()) {
                mEmojis.add(emoji);
            }
            mText = null;
        }
    }

    private static String elementName(String localName, String qName) {
        // A parser that is not namespace-aware gives an empty localName, so qName is used then.
        return localName == null || localName.isEmpty() ? qName : localName;
    }
}
