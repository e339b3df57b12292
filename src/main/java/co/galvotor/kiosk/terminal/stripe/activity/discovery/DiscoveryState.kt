package co.galvotor.kiosk.terminal.stripe.activity.discovery

/**
 * The state of the reader discovery process.
 */
enum class DiscoveryState {
  SCANNING,
  SELECT_READER,
  CONNECTING,
  UPDATING,
  /**
   * The results fragment hands over to its activity when this state is reached.
   */
  CONNECTED,
  FAILED
}
