package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

/**
 * Takes untrusted HTML input and cleans it against a safelist of known tags and attributes,
 * then tidies the result with a few regex passes.
 *
 * <p>Some of these passes include:
 *
 * <ul>
 * <li> removal of empty links and of 1x1 pixel images
 * <li> removal of BR tags at the start and end, and of long runs of BR tags
 * <li> removal of images without a src
 * </ul>
 */
public abstract class HtmlCleaner {
  // for img extraction
  public static final Pattern imgSrcPattern = Pattern.compile("<img\\s+[^>]*src=\\s*['\"]([^'\"]+)['\"][^>]*>", Pattern.CASE_INSENSITIVE);

  // for cleaning up the raw content before parsing
  public static final Pattern viralDivPattern = Pattern.compile("<div class=('|\")mf-viral('|\")><table border=('|\")0('|\")>.*", Pattern.CASE_INSENSITIVE);
  /**
   * Keeps only the first srcset candidate, up to its first whitespace, as a single-quoted src: `
   * srcset="a.jpg 1x, b.jpg 2x"` becomes ` src='a.jpg'`.
   */
  public static final Pattern srcsetPattern = Pattern.compile("\\s+srcset=\\s*['\"]([^'\"\\s]+)[^'\"]*['\"]", Pattern.CASE_INSENSITIVE);
  public static final Pattern originalSrcPattern = Pattern.compile("\\s+src=[^>]+\\s+original[-]*src=(\"|')", Pattern.CASE_INSENSITIVE);

  /**
   * Safelist policy used to clean HTML bodies: common text, table and media tags with a small set
   * of attributes, where links and quotes only allow the listed protocols.
   */
  public static final Safelist allowedPolicy;

  static {
    Safelist policy = new Safelist();
    policy.addTags(
        "a", "b", "blockquote", "br", "caption", "cite", "code", "col", "colgroup", "dd", "div", "dl", "dt",
        "em", "h1", "h2", "h3", "h4", "h5", "h6", "i", "img", "li", "ol", "p", "pre", "q", "small",
        "span", "strike", "strong", "sub", "sup", "table", "tbody", "td", "tfoot", "th", "thead", "tr", "u", "ul");

    policy.addAttributes("a", "href", "title");
    policy.addAttributes("blockquote", "cite");
    policy.addAttributes("col", "span", "width");
    policy.addAttributes("colgroup", "span", "width");
    policy.addAttributes("img", "align", "alt", "height", "src", "title", "width");
    policy.addAttributes("ol", "start", "type");
    policy.addAttributes("q", "cite");
    policy.addAttributes("table", "summary", "width");
    policy.addAttributes("td", "abbr", "axis", "colspan", "rowspan", "width");
    policy.addAttributes("th", "abbr", "axis", "colspan", "rowspan", "scope", "width");
    policy.addAttributes("ul", "type");

    // Links may use ftp, http, https or mailto; image sources only http or https.
    policy.addProtocols("a", "href", "ftp", "http", "https", "mailto");
    policy.addProtocols("blockquote", "cite", "http", "https");
    policy.addProtocols("cite", "cite", "http", "https");
    policy.addProtocols("img", "src", "http", "https");
    policy.addProtocols("q", "cite", "http", "https");
    policy.addProtocols("iframe", "src", "http", "https");

    policy.addTags("iframe", "video", "audio", "source", "track");
    policy.addAttributes("iframe", "src", "frameborder");
    policy.addAttributes("video", "src", "controls", "poster");
    policy.addAttributes("audio", "src", "controls");
    policy.addAttributes("source", "src", "type");
    policy.addAttributes("track", "src", "kind", "srclang", "label");

    // Paragraphs are the only tag that may keep an inline style.
    policy.addAttributes("p", "style");

    // no longer allow height and width on img; an img entry left with no attributes is dropped
    // entirely, so img keeps align, alt, src and title.
    policy.removeAttributes("img", "height", "width");
    allowedPolicy = policy;
  }

  // for tracking pixels
  public static final Pattern pixelImgPattern = Pattern.compile("<img\\s+(height=['\"]1['\"]\\s+width=['\"]1['\"]|width=['\"]1['\"]\\s+height=['\"]1['\"])\\s+[^>]*src=\\s*['\"]([^'\"]+)['\"][^>]*>", Pattern.CASE_INSENSITIVE);

  // for protocol relative href/srcs
  public static final Pattern protocolRelativePattern = Pattern.compile("\\s+(href|src)=(\"|')//", Pattern.CASE_INSENSITIVE);

  // for images whose src ends in .img
  public static final Pattern dotImgPattern = Pattern.compile("<img\\s+[^>]*src=\\s*['\"]([^'\"]+)\\.img['\"][^>]*>", Pattern.CASE_INSENSITIVE);

  // for removing <img> with no src
  public static final Pattern imgWithoutSrcPattern = Pattern.compile("<img((?!src=).)*?>", Pattern.CASE_INSENSITIVE);

  // for removing leading, trailing and repeated <BR> tags
  public static final Pattern leadingBrPattern = Pattern.compile("^(\\s*<br\\s*[/]*>\\s*)*", Pattern.CASE_INSENSITIVE);
  public static final Pattern trailingBrPattern = Pattern.compile("(\\s*<br\\s*[/]*>\\s*)*$", Pattern.CASE_INSENSITIVE);

  static {
    Pattern.compile("<code>", Pattern.CASE_INSENSITIVE);
    Pattern.compile("</code>", Pattern.CASE_INSENSITIVE);
  }

  /**
   * Three or more consecutive br tags, with any whitespace between them, count as one run;
   * sanitize collapses each run to exactly two.
   */
  public static final Pattern multiBrPattern = Pattern.compile("(\\s*<br\\s*[/]*>\\s*){3,}", Pattern.CASE_INSENSITIVE);

  // for removing empty links
  public static final Pattern emptyAnchorPattern = Pattern.compile("<a\\s+[^>]*></a>", Pattern.CASE_INSENSITIVE);

  // for anchor opening tags
  public static final Pattern anchorOpenPattern = Pattern.compile("<a[^>]*>", Pattern.CASE_INSENSITIVE);

  // for removing images
  public static final Pattern imgTagPattern = Pattern.compile("(?i)<[/]?[ ]?img(.|\n)*?>");

  /**
   * Builds the article page HTML: title link, byline, feed name, timestamp with reading position, then the body.
   */
  public static String buildArticleHtml(String header, String title, String author, String feedName, String body, String articleRef, String dateString, int readingValue, int readingTotal) {
    // The header goes before the body tag. Title, author, feed name and article reference are
    // HTML-encoded; dateString and body are inserted as given.
    StringBuilder html = new StringBuilder(header);
    html.append("<body>");
    html.append("<h1 class='article_title'>")
        .append("<a href='").append(htmlEncode(articleRef)).append("/plumaHead").append("'>")
        .append(htmlEncode(title))
        .append("</a>")
        .append("</h1>");
    html.append("<p class='subtitle'>");
    if (author != null && !author.isEmpty()) {
      html.append("by ")
          .append(htmlEncode(author))
          .append("    &bull;  ");
    }
    html.append("<span class='feed'>").append(htmlEncode(feedName)).append("</span>").append("</p>");
    html.append("<p class='timestamp'>");
    if (dateString != null && !dateString.isEmpty()) {
      html.append(dateString);
    }

    // The reading position shows only when the total is positive, as "3/10" for value 3 and total
    // 10.
    if (readingTotal > 0) {
      html.append("    &bull;     ").append(readingValue).append("/").append(readingTotal);
    }

    html.append("</p>").append(body);
    html.append("</body>");
    return html.toString();
  }

  /**
   * Null stays null, which StringBuilder appends as the text "null".
   */
  private static String htmlEncode(String text) {
    return text == null ? null : TextUtils.htmlEncode(text);
  }

  public static String sanitize(String docContent, String source) {
    // Without DOTALL, the trailing .* removes from the div only to the end of its line.
    docContent = viralDivPattern.matcher(docContent).replaceAll("");
    docContent = srcsetPattern.matcher(docContent).replaceAll(" src='$1'");
    docContent = originalSrcPattern.matcher(docContent).replaceAll(" src=$1");

    // parse the content as the body of a new document shell, then clean that body into a second
    // document shell using the safelist policy; relative links resolve against source, and the
    // output settings are copied so html() serializes like the parsed document.
    Document dirty = Jsoup.parseBodyFragment(docContent, source);
    Document safe = new Cleaner(HtmlCleaner.allowedPolicy).clean(dirty);

    String highLevel = safe.body().html();

    // remove all the 1x1 pixels
    Matcher pixelMatcher = pixelImgPattern.matcher(highLevel);
    highLevel = pixelMatcher.replaceAll("");

    // Removes whole img tags whose src ends in ".img".
    highLevel = dotImgPattern.matcher(highLevel).replaceAll("");

    // remove all imgs without an SRC
    Matcher imgWithoutSrcMatcher = imgWithoutSrcPattern.matcher(highLevel);
    // Matches an img tag with no "src=" before its closing ">". The dot excludes newlines, so a
    // tag spread over lines is kept.
    highLevel = imgWithoutSrcMatcher.replaceAll("");

    // remove all empty links
    Matcher emptyLinksMatcher = emptyAnchorPattern.matcher(highLevel);
    // Runs after the image removals, so a link that only wrapped a removed image is now empty and
    // is dropped too.
    highLevel = emptyLinksMatcher.replaceAll("");

    // fix up protocol relative href
    Matcher m3 = protocolRelativePattern.matcher(highLevel);
    highLevel = m3.replaceAll(" $1=$2http://");

    m3 = leadingBrPattern.matcher(highLevel);
    highLevel = m3.replaceAll("");
    m3 = trailingBrPattern.matcher(highLevel);
    highLevel = m3.replaceAll("");
    // The ends are trimmed first, so this collapses only interior runs.
    highLevel = multiBrPattern.matcher(highLevel).replaceAll("<br><br>");
    // Removes spaces in pairs: three spaces become one, four become none.
    highLevel = highLevel.replaceAll("  ", "");

    return highLevel;
  }

  /**
   * Extracts just the image urls from an HTML string, without parsing or changing the structure (e.g. faster)
   * Note this makes the following assumptions:
   *
   * <ul>
   * <li> Image tags start with "<img "
   * <li> Image urls start with "src="
   * </ul>
   */
  public static ArrayList extractImageUrls(String s) {
    ArrayList urlList = new ArrayList();
    // Null or empty input gives an empty list.
    if (TextUtils.isEmpty(s)) {
      return urlList;
    }

    // Only quoted src values are found; unquoted ones and values containing quotes are skipped.
    Matcher m = imgSrcPattern.matcher(s);
    while (m.find()) {
      String url = m.group(1);
      if (url != null) {
        // Spaces become %20: "a b.jpg" becomes "a%20b.jpg".
        urlList.add(url.replace(" ", "%20"));
      }
    }

    return urlList;
  }

  /**
   * Get the first image url in an HTML string
   */
  public static String extractFirstImageUrl(String s) {
    String firstUrl = null;

    if (!TextUtils.isEmpty(s)) {
      Matcher m = imgSrcPattern.matcher(s);
      while (m.find()) {
        String url = m.group(1);
        if (url != null) {
          firstUrl = url.replace(" ", "%20");
          break;
        }
      }
    }

    // Null when the input is empty or has no quoted img src.
    return firstUrl;
  }

  public static String removeImgTags(String header) {
    // Matches opening or closing img tags, an optional space after "<" or "</", and tags that span
    // lines, up to the first ">".
    Matcher matcher = imgTagPattern.matcher(header);
    return matcher.replaceAll("");
  }

  /**
   * Strips all HTML tags to get pure text from an HTML string.
   *
   * <p>Parses the HTML, removes the body's tags with a regex replace, then turns entities back into text.
   */
  public static String stripHtml(String html) {
    Document document = Jsoup.parse(html, "");
    // The regex drops anything from "<" to the next ">" left in the serialized body.
    return Parser.unescapeEntities(document.body().html().replaceAll("\\<[^>]*>", ""), false);
  }
}
