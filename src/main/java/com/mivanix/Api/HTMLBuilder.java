/*
 * Prepares stored HTML for display: getHtmlForShow wraps content in a right-to-left page with
 * width-capping CSS and a table-resizing script, dropping gallery items whenever GetGallery finds
 * gallery images. The other static helpers extract plain text, a word-limited excerpt, encoded
 * image sources or a custom-font page, and each parses its input afresh with Jsoup.
 */
package com.mivanix.Api;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HTMLBuilder {
    private static final String BODY_START = "<body dir=\"rtl\" style=\" max-width: 100%; height: auto ; color:#000000;line-height:1.6;\" >";
    private static final String BODY_END = "</body>";

    private static final String FONT = "@font-face {font-family: \"MyFont\";src: url('file:///android_asset/font/trafic.ttf');}h3 { font-family:\"MyFont\"}";
    private static final String FONT_Base = "file:///android_asset/font/";
    /**
     * Caps every element at the page width with proportional height, and embeds FONT so h3
     * headings use the font loaded from the app assets.
     */
    private static final String IMAGES_CSS_STYLE = "<style type=\"\">* { max-width: 100%; height: auto } " + FONT + "</style>";
    // Strips fixed widths from tables so they fit the screen
    public static final String SCRIPT_RESIZE = "<script type=\"text/javascript\"> var element = document.getElementsByTagName(\"table\");for (index = element.length - 1; index >= 0; index--) {element[index].removeAttribute('style');element[index].removeAttribute('width');element[index].style.width = \"98%\";} </script>";

    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    public static String getHtmlForShow(String Html) {
        String html = Html;
        String img_tag = "";
        // The markup is reparsed only when some img sits inside a .gallery element; otherwise the
        // input passes through unchanged.
        if (GetGallery(html).size() > 0) {
            Document doc = Jsoup.parse(html);
            Elements links = doc.getElementsByClass("gallery-item");
            links.remove();
            html = doc.toString();
        }

        html = img_tag + html;
        // The script follows the closing body tag so that every table already exists when it runs.
        return IMAGES_CSS_STYLE + BODY_START + html + BODY_END + SCRIPT_RESIZE;
    }

    private static String getShort(String html) {
        String result;
        if (html.contains("<!--more-->")) {
            result = html.substring(0, html.indexOf("<!--more-->"));
            result = HTMLBuilder.html2text(result);
            return result;
        } else {
            String _Html = html2text(html);
            return getWords(_Html);
        }
    }

    /**
     * Keeps at most 21 space-separated tokens (indices 0 to 20), each followed by a space, and
     * appends "..." on reaching index 20. A 25-word input gives its first 21 words plus "...", and
     * double spaces produce empty tokens that still count.
     */
    public static String getWords(String Statement) {
        String spt = " ";
        String[] split = Statement.split(spt);
        String str = "";
        for (int i = 0; i < split.length; i++) {
            str += split[i] + " ";
            if (i == 20) {
                str += "...";
                break;
            }
        }
        return str;
    }

    public static List<String> URLParser(String url) {
        List<String> lst = new ArrayList<>();
        Document doc = Jsoup.parse(url);
        Elements img = doc.select("img");
        for (Element element : img) {
            lst.add(encodeString(element.attr("src")));
        }
        return lst;
    }

    /**
     * Only img elements inside class gallery are collected; an img inside two nested gallery
     * elements is listed twice.
     */
    public static List<String> GetGallery(String url) {
        List<String> lst = new ArrayList<>();
        Document doc = Jsoup.parse(url);
        Elements content = doc.getElementsByClass("gallery");
        for (Element element : content) {
            Elements a_tag = element.getElementsByTag("img");
            for (Element element1 : a_tag) {
                lst.add(encodeString(element1.attr("src")));
            }
        }
        return lst;
    }

    /**
     * Letters, digits and this list stay literal, so :/?&= keep their URL roles and existing %XX
     * escapes are not encoded again; a space becomes %20.
     */
    public static String encodeString(String URL) {
        final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
        return Uri.encode(URL, ALLOWED_URI_CHARS);
    }

    /**
     * The font file name is resolved under the app's font assets, and Html is placed into the div
     * as markup.
     */
    public static String SetFontHtml(String PathFont, String Html) {
        String str2 = "<html dir=\"rtl\">" +
                "<head>" +
                "<meta http-equiv=\"content-type\" content=\"text/html;\" charset=\"UTF-8\">" +
                "<style>" +
                "@font-face {font-family: MyFont;src: url('file:///android_asset/font/" + PathFont + "');}" +
                "div { font-family:MyFont;line-height:25px;text-align:justify}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div>" + Html + "</div>" +
                "</body>" +
                "</html>";
        return str2;
    }
}
