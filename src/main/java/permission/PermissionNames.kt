package permission

// MainActivity's name for PermissionHelper.
typealias PermissionUtils = PermissionHelper
