/*
 * Three update kinds: soft, hard, or none.
 */
package appupdate

enum class UpdateType {
    SOFT_UPDATE,
    HARD_UPDATE,
    NO_UPDATE
}
