/*
 * Removes personal data from a network event's URL before it is kept. The query string is dropped
 * first, then anything shaped like an email address is replaced, and then the configured UrlMasker
 * patterns are applied. A copy of the event is returned with only the URL changed.
 */
package com.solraren.android.error.analysis.internal.network

import java.net.URI

class PIIAnonymization {
    private val urlMasker = UrlMasker()

    companion object {
        const val EMAIL_REPLACEMENT = "CS_ANONYMIZED_EMAIL"
    }

    fun anonymize(event: NetworkEvent): NetworkEvent {
        val urlWithoutEmail = maskEmails(stripQuery(URI(event.url)).toString())

        val finalUrl: String = urlMasker.maskUrl(urlWithoutEmail)
        return event.copy(url = finalUrl)
    }

    fun setUrlMaskingPatterns(urlMaskingPatterns: List<String>) {
        urlMasker.setUrlMaskingPatterns(urlMaskingPatterns)
    }

    /**
     * This is a cheap pre-check: one allowed character followed by @ or its encoded form %40.
     */
    private val emailQueryValueOpt = Regex("[a-zA-Z0-9+_-](?:@|%40)", RegexOption.IGNORE_CASE)
    private val emailDomainOpt =
        Regex(
            "[a-zA-Z0-9._%+-]+(?:@|%40)[a-zA-Z0-9.%-_]+((?:\\.|%2[eE])[a-zA-Z0-9-]+)+",
            RegexOption.IGNORE_CASE,
        )

    private fun maskEmails(url: String): String {
        if (emailQueryValueOpt.containsMatchIn(url)) {
            // Only when the pre-check hits does the full pattern replace each whole local part and
            // domain.
            return emailDomainOpt.replace(url, EMAIL_REPLACEMENT)
        }
        return url
    }

    private fun stripQuery(uri: URI): URI {
        // Passing null as the query drops it, while the scheme, authority, path and fragment are
        // kept.
        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment)
    }
}
