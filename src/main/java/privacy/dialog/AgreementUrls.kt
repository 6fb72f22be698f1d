package privacy.dialog

/** The addresses of the two agreement pages. */
data class AgreementUrls(val userAgreementUrl: String, val privacyPolicyUrl: String)
