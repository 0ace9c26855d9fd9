package databinding

// The main screen's view bindings under the names MainActivity imports them by.
typealias ActivityMainBinding = com.dormeno.metro.databinding.ActivityMainBinding
typealias LayoutLinkMenuItemBinding = com.dormeno.metro.databinding.LayoutLinkMenuItemBinding
