/*
 * Stand-in for androidx.compose.ui:ui-tooling-preview, which the registry doesn't serve: the two
 * annotations the app's composables carry. They only mark previews for an IDE and do nothing at run time.
 */
package androidx.compose.ui.tooling.preview

/** Marks a composable as an IDE preview. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(val showBackground: Boolean = false)

/** Marks a composable as previewed in light and dark themes. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class PreviewLightDark
