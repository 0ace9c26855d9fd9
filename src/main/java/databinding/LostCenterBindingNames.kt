package databinding

// The lost-and-found screen's view binding under the name LostCenterActivity imports it by.
typealias ActivityLostCenterBinding = com.dormeno.metro.databinding.ActivityLostCenterBinding
