/*
 * Turns a parsed HTML document into a readable article. getArticle first strips the tree in place
 * (scripts, noscript, style, form, comments, br runs, font tags) and reads title, byline and
 * excerpt from meta tags and headings. It then hands the document and that metadata to
 * ContentGrabber. The grabbed element is post-processed: lazy image sources are promoted, amp-img
 * gets img children, relative URLs are resolved, and classes are cleaned using the default set
 * plus those held in result. The constructor builds one regex config shared by the stripper,
 * scorer and grabber.
 */
package unnamed

import java.net.URI
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern

class ArticleExtractor(val baseUri: String, val document: HtmlDocument) {

    /**
     * getArticle casts this holder's value to Collection<String> after grabbing, so by then it
     * must hold such a collection or the cast throws.
     */
    val result: MultiTypeHolder2 = MultiTypeHolder2(26)

    val sanitizer: CommentStripper

    val scorer: ContentScorer

    val grabber: ContentGrabber

    val urlFixer: UrlFixer

    /**
     * One ExtractorConfig is built here and handed to the stripper, scorer and grabber. Every
     * stored pattern is case-insensitive except normalize, whitespace, hasContent and
     * authorImages.
     */
    init {
        val config = ExtractorConfig()
        config.unlikelyCandidates = Pattern.compile("banner|breadcrumbs|combx|comment|community|cover-wrap|disqus|extra|foot|header|legends|menu|related|remark|replies|rss|shoutbox|sidebar|skyscraper|social|sponsor|supplemental|ad-break|agegate|pagination|pager|popup|yom-remote", Pattern.CASE_INSENSITIVE)
        config.maybeCandidate = Pattern.compile("and|article|body|column|main|shadow", Pattern.CASE_INSENSITIVE)
        config.positive = Pattern.compile("article|body|content|entry|hentry|h-entry|main|page|pagination|post|text|blog|story", Pattern.CASE_INSENSITIVE)
        config.negative = Pattern.compile("hidden|^hid$| hid$| hid |^hid |banner|combx|comment|com-|contact|foot|footer|footnote|masthead|media|meta|outbrain|promo|related|scroll|share|shoutbox|sidebar|skyscraper|sponsor|shopping|tags|tool|widget|float", Pattern.CASE_INSENSITIVE)
        // Compiled but not stored in the configuration
        Pattern.compile("print|archive|comment|discuss|e[\\-]?mail|share|reply|all|login|sign|single|utility", Pattern.CASE_INSENSITIVE)
        config.byline = Pattern.compile("byline|author|dateline|writtenby|p-author", Pattern.CASE_INSENSITIVE)
        Pattern.compile("<(/?)font[^>]*>", Pattern.CASE_INSENSITIVE)
        config.normalize = Pattern.compile("\\s{2,}")
        config.videos = Pattern.compile("//(www\\.)?(dailymotion|youtube|youtube-nocookie|player\\.vimeo)\\.com", Pattern.CASE_INSENSITIVE)
        Pattern.compile("(next|weiter|continue|>([^\\|]|$)|\u00bb([^\\|]|$))", Pattern.CASE_INSENSITIVE)
        Pattern.compile("(prev|earl|old|new|<|\u00ab)", Pattern.CASE_INSENSITIVE)
        config.whitespace = Pattern.compile("^\\s*$")
        config.hasContent = Pattern.compile("\\S$")
        config.authorImages = Pattern.compile("author|avatar|thumbnail")

        sanitizer = CommentStripper(config)
        scorer = ContentScorer(config)
        grabber = ContentGrabber(result, config)
        urlFixer = UrlFixer()
    }

    fun getArticle(): MultiTypeHolder2 {

        val resultHolder = MultiTypeHolder2(5, false)

        var doc = document

        CommentStripper.LOG.info("Starting to prepare document")
        XmlNodeUtils.removeNodes(doc, "script", NodeFilters.SCRIPT)

        // An image is dropped from listCopy when its non-blank src matches an img selected from
        // the whole document. If any image remains, the noscript is detached with remove().
        // Otherwise, and for noscripts without images, it goes through XmlNodeUtils.removeNode.
        for (noscript in doc.getElementsByTag("noscript")) {
            val noscriptImgs = Navigator.select(noscript, "img")
            if (noscriptImgs.size > 0) {
                val listCopy = ArrayList(noscriptImgs)

                for (img in noscriptImgs) {
                    val src = img.attr("src")
                    if (!src.isBlank()) {
                        // found a non-empty src for the current image, search if this url present outside of a noscript
                        val imgsInMain = Navigator.select(doc, "img[src=$src]")
                        if (imgsInMain.size > 0) {
                            //found it outside the noscript, remove it from the array
                            listCopy.remove(img)
                        }
                    }
                }

                if (listCopy.size > 0) {
                    noscript.remove()
                    continue
                }
            }
            XmlNodeUtils.removeNode(noscript, "removeScripts('noscript')")
        }

        XmlNodeUtils.removeNodes(doc, "style", null)
        XmlNodeUtils.removeNodes(doc, "form", null)

        CommentStripper.stripComments(doc)

        // Runs of two or more <br> elements start a new paragraph
        val sanitizerConfig = sanitizer.config
        for (br in Navigator.select(doc.body(), "br")) {
            // next is whatever XmlNodeUtils.nextNode returns for the sibling after br, and each br
            // reached that way is removed. So a run of three br leaves only the first, with
            // replaced set.
            var next = XmlNodeUtils.nextNode(br.nextSibling(), sanitizerConfig)
            var replaced = false
            while (next != null && next.nodeName() == "br") {
                val sibling = next.nextSibling()
                XmlNodeUtils.removeNode(next, "replaceBrs")
                next = XmlNodeUtils.nextNode(sibling, sanitizerConfig)
                replaced = true
            }

            // The surviving br becomes an empty p that absorbs its following siblings until a br
            // followed by another br, or until the siblings run out. sibling is read before
            // appendChild because moving node takes it out of this sibling chain.
            if (replaced) {
                val paragraph = br.ownerDocument().createElement("p")
                br.replaceWith(paragraph)
                var node = paragraph.nextSibling()
                while (node != null) {
                    if (node.nodeName() == "br") {
                        val nextElement = XmlNodeUtils.nextNode(node.nextSibling(), sanitizerConfig)
                        if (nextElement != null && nextElement.tag.normalName == "br") {
                            break
                        }
                    }
                    val sibling = node.nextSibling()
                    paragraph.appendChild(node)
                    node = sibling
                }
            }
        }

        for (font in doc.getElementsByTag("font")) {
            font.tagName("span")
        }

        val scorerConfig = scorer.config
        val metadata = MetadataHolder(2, false)
        metadata.title = null
        metadata.byline = null
        metadata.excerpt = null

        val values = HashMap<String, String>()
        val namePattern = Pattern.compile("^\\s*((twitter)\\s*:\\s*)?(description|title)\\s*$", Pattern.CASE_INSENSITIVE)
        val propertyPattern = Pattern.compile("^\\s*og\\s*:\\s*(description|title)\\s*$", Pattern.CASE_INSENSITIVE)
        // A matching name takes precedence over property, and property counts only for
        // og:description or og:title. Keys are lowercased with all whitespace removed, so name
        // "Twitter : Title" becomes "twitter:title", and a later tag overwrites an earlier one
        // with the same key. An author name or property sets byline instead, and the last such tag
        // wins.
        for (meta in Navigator.select(doc, "meta")) {
            val name = meta.attr("name")
            var property: String? = meta.attr("property")
            if (name != "author" && property != "author") {
                if (namePattern.matcher(name).find()) {
                    property = name
                } else if (!propertyPattern.matcher(property).find()) {
                    property = null
                }
                if (property != null) {
                    val content = meta.attr("content")
                    if (content != null && !content.isBlank()) {
                        val key = Pattern.compile("\\s").matcher(property.lowercase(Locale.getDefault())).replaceAll("")
                        // One replace pass, so "A  B" becomes "A B".
                        values[key] = content.trim().replace("  ", " ")
                    }
                }
            } else {
                metadata.byline = meta.attr("content")
            }
        }

        // Excerpt priority is description, then og:description, then twitter:description.
        var excerpt = values["description"]
        if (excerpt == null) {
            excerpt = values["og:description"]
        }
        metadata.excerpt = excerpt ?: values["twitter:description"]

        var curTitle = ""
        // The title comes from the first title element in head, and otherwise from the inner text
        // of an element with id title. Any exception while reading the title element leaves
        // curTitle empty.
        try {
            val titleElement = ElementCollector.stream(HtmlDocument.TITLE_EVALUATOR, doc.head()).findFirst().orElse(null)
            curTitle = if (titleElement != null) {
                StringHelper.normalizeWhitespace(titleElement.text()).trim()
            } else {
                ""
            }
            try {
                if (curTitle.isBlank()) {
                    val titleById = Navigator.select(doc, "#title").first()
                    if (titleById != null) {
                        curTitle = XmlNodeUtils.innerText(scorer, titleById, scorerConfig, 4)
                    }
                }
            } catch (ignored: Exception) {
            }
        } catch (e: Exception) {
            curTitle = ""
        }

        var origTitle = curTitle
        val titleHadHierarchicalSeparators: Boolean
        // Separators only count with a space on each side, and only /, > and » mark the title as
        // hierarchical. The greedy group cuts from the last separator onward, so "Foo Bar Baz |
        // Site" becomes "Foo Bar Baz ".
        if (Pattern.compile(" [\\|\\-\\/>\u00bb] ").matcher(curTitle).find()) {
            titleHadHierarchicalSeparators = Pattern.compile(" [\\/>\u00bb] ").matcher(curTitle).find()
            curTitle = Pattern.compile("(.*)[\\|\\-\\/>\u00bb] .*", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                .matcher(origTitle).replaceAll("$1")
            // A short result switches to the text after the first separator. For example, "Site »
            // Foo Bar" first yields "Site ", then " Foo Bar".
            if (ContentScorer.wordCount(curTitle) < 3) {
                curTitle = Pattern.compile("[^\\|\\-\\/>\u00bb]*[\\|\\-\\/>\u00bb](.*)", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                    .matcher(origTitle).replaceAll("$1")
            }
        } else if (curTitle.contains(": ")) {
            // The title stays unchanged when the text of some h1 or h2, joined through
            // NodeMapper(3), equals it exactly.
            val headings = Navigator.select(doc, "h1, h2")
            val matchingHeadings = ArrayList<HtmlElement>()
            for (heading in headings) {
                val headingText = NodeStreams.stream(heading, HtmlNode::class.java)
                    .map(NodeMapper(3))
                    .collect(StringHelper.joining("")) as String
                if (headingText == curTitle) {
                    matchingHeadings.add(heading)
                }
            }
            if (matchingHeadings.size <= 0) {
                // For example, "Site: Section: Long Story Title" gives " Long Story Title". A
                // short tail falls back to everything after the first colon. A long tail is
                // dropped for the full title when more than five words precede the first colon.
                curTitle = origTitle.substring(origTitle.lastIndexOf(':') + 1)
                if (ContentScorer.wordCount(curTitle) < 3) {
                    curTitle = origTitle.substring(origTitle.indexOf(':') + 1)
                } else if (ContentScorer.wordCount(origTitle.substring(0, origTitle.indexOf(':'))) > 5) {
                    curTitle = origTitle
                }
            }
            titleHadHierarchicalSeparators = false
        } else {
            // Titles outside 15 to 150 characters are replaced by the inner text of the h1, but
            // only when exactly one h1 exists.
            if (curTitle.length > 150 || curTitle.length < 15) {
                val h1s = doc.getElementsByTag("h1")
                if (h1s.size == 1) {
                    curTitle = XmlNodeUtils.innerText(scorer, h1s[0], scorerConfig, 4)
                }
            }
            titleHadHierarchicalSeparators = false
        }

        val trimmedTitle = curTitle.trim()
        val titleWordCount = ContentScorer.wordCount(trimmedTitle)
        // Candidates of four words or fewer revert to the full original title, with one exception.
        // For "Site » Foo Bar", the candidate "Foo Bar" is kept if wordCount gives 2 for it and 3
        // for the original with separators removed.
        if (titleWordCount <= 4) {
            if (titleHadHierarchicalSeparators) {
                val withoutSeparators = Pattern.compile("[\\|\\-\\/>\u00bb]+").matcher(origTitle).replaceAll("")
                if (titleWordCount == ContentScorer.wordCount(withoutSeparators) - 1) {
                    origTitle = trimmedTitle
                }
            }
        } else {
            origTitle = trimmedTitle
        }
        metadata.title = origTitle
        // An empty title falls back to og:title, then twitter:title, then the empty string.
        if (origTitle.isBlank()) {
            var metaTitle = values["og:title"]
            if (metaTitle == null) {
                metaTitle = values["twitter:title"]
            }
            metadata.title = metaTitle ?: ""
        }

        val charset: Charset? = doc.outputSettings.charset
        charset?.name()

        val articleContent = ContentGrabber.grabArticle(grabber, doc, metadata)
        LOG.debug("Grabbed: {}", articleContent)
        if (articleContent != null) {
            @Suppress("UNCHECKED_CAST")
            val additionalClasses = result.value as Collection<String>

            // Lazy-loaded images keep their real source in one of these attributes
            for (img in Navigator.select(articleContent, "img")) {
                // Attributes are tried in list order, and the first non-blank one overwrites src.
                // So data-src wins over data-original when both are set.
                for (attrName in listOf("data-src", "data-original", "data-actualsrc", "data-lazy-src",
                        "data-delayed-url", "data-li-src", "data-pagespeed-lazy-src")) {
                    val value = img.attr(attrName)
                    if (!value.isBlank()) {
                        img.attr("src", value)
                        break
                    }
                }
            }

            for (ampImg in articleContent.getElementsByTag("amp-img")) {
                // Only childless amp-img elements get an img child. It copies alt and the trimmed
                // srcset, adds decoding=async, and does not copy src.
                if (ampImg.childNodes.size == 0) {
                    val attributes = AttributeMap()
                    attributes.put("decoding", "async")
                    attributes.put("alt", ampImg.attr("alt"))
                    attributes.put("srcset", ampImg.attr("srcset").trim())
                    ampImg.appendChild(HtmlElement(TagRegistry(TagRegistry.DEFAULT, null).valueOf("img", null, "http://www.w3.org/1999/xhtml", true), "", attributes))
                }
            }

            try {
                val uri = URI.create(baseUri)
                val scheme = uri.scheme
                // The port is appended only when present, since -1 means absent. For path
                // "/a/b.html", pathBase is prePath plus "/a/". An empty path gives pathBase equal
                // to prePath.
                val prePath = uri.scheme + "://" + uri.host + (if (uri.port != -1) ":" + uri.port else "")
                val pathBase = prePath + uri.path.substring(0, uri.path.lastIndexOf("/") + 1)
                val base = Navigator.select(doc.head(), "base").first()
                val baseHref = base?.attr("href")
                // An href from a base element in head replaces pathBase as the base for relative
                // URLs.
                if (baseHref != null) {
                    urlFixer.fixRelativeUrls(doc, articleContent, scheme, prePath, baseHref)
                } else {
                    urlFixer.fixRelativeUrls(doc, articleContent, scheme, prePath, pathBase)
                }
            } catch (e: Exception) {
                // A malformed baseUri, or one without a path, throws above. Links then stay as
                // they are and only a warning is logged.
                UrlFixer.LOG.warn("Could not fix relative urls for $articleContent with base uri $baseUri", e)
            }

            UrlFixer.postProcess(articleContent, listOf(UrlFixer.DEFAULT_CLASSES, additionalClasses).flatten().toSet())
            resultHolder.value = articleContent
        }

        val excerptText = metadata.excerpt as String?
        if ((excerptText == null || excerptText.isBlank()) && articleContent != null) {
            val paragraphs = articleContent.getElementsByTag("p")
            if (paragraphs != null) {
                val firstParagraph = paragraphs.first()
                if (firstParagraph != null) {
                    metadata.excerpt = firstParagraph.text().trim()
                }
            }
        }

        val byline = metadata.byline as String?
        byline?.isBlank()

        return resultHolder
    }

    companion object {

        @JvmField
        val LOG = LogTag.log(ArticleExtractor::class.java)
    }

}
