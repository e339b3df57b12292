/*
 * Lists the four marketing channels: email, phone, SMS and post.
 */
package co.galvotor.kiosk.domain.campaign

enum class MarketingChannel {
    EMAIL, PHONE, SMS, POST
}
