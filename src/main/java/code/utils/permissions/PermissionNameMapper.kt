/*
 * Maps a request to its permission type's name, for log joins.
 */
package code.utils.permissions

internal object PermissionNameMapper : (PermissionRequest) -> CharSequence {
    override fun invoke(permissionRequest: PermissionRequest): CharSequence =
        permissionRequest.permissionType.name
}
