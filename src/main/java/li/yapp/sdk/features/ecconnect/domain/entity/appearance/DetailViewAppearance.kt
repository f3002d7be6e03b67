package li.yapp.sdk.features.ecconnect.domain.entity.appearance

/** How the EC shop's product detail looks. */
class DetailViewAppearance
