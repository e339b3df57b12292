/*
 * Names the donation flow's stages: donation, gift aid, marketing and receipt.
 */
package co.galvotor.kiosk.activity.fundraising

enum class DonationStep {
    donation, giftAid, marketing, receipt
}
