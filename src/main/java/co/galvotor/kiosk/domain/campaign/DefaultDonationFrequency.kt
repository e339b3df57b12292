/*
 * Lists the donation frequencies a campaign can preselect.
 */
package co.galvotor.kiosk.domain.campaign

enum class DefaultDonationFrequency {ONE_OFF, MONTHLY}
