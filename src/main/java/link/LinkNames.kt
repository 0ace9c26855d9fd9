package link

// The link-notice bar's click: ViewClickListener kind 5 hides the bar and opens the link.
typealias LinkNoticeClickListener = app.auth.ui.ViewClickListener
