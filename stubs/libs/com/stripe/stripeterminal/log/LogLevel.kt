// Stand-in for the payment terminal SDK (com.stripe.stripeterminal), which no registry here serves: the log level
// that Terminal.init takes.
package com.stripe.stripeterminal.log

enum class LogLevel { NONE, ERROR, WARNING, INFO, VERBOSE }
