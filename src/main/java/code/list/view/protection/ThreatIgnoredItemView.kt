package code.list.view.protection

/**
 * The ignored-threats row, as the threat-name listener and the icon loader name it: the first
 * commit's ThreatItemView.
 */
typealias ThreatIgnoredItemView = ThreatItemView
