/*
 * Maps each item blueprint onto the shared AtomItem layout. Each function opens its blueprint with
 * `with` and passes the box styling, tap action, event tracking and atomInterface through
 * unchanged. It then builds an optional ItemImage and an ordered list of ItemTexts. The horizontal
 * variants set horizontal = true, which puts the image beside the text column. The others keep the
 * default false, which stacks the image above the texts. Apart from that, the functions differ
 * only in whether an image is passed and in how many texts (zero to three) are listed.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * One text beside the image: AtomItem weights the image 1 and the text column 2, so in a 300 px
 * row the image gets 100 px and the text 200 px.
 */
@Composable
fun HorizontalItemA(modifier: Modifier, blueprint: HorizontalItemAViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri), listOf(ItemText(textAppearance, textViewMargin, text)), horizontal = true)
}

/**
 * Two texts beside the image, drawn in list order, so text1 sits above text2 in the column.
 */
@Composable
fun HorizontalItemB(modifier: Modifier, blueprint: HorizontalItemBViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri),
        listOf(ItemText(text1Appearance, textView1Margin, text1), ItemText(text2Appearance, textView2Margin, text2)), horizontal = true)
}

/**
 * Like the two-text variant with a third text; the blueprint parameter has its own name but is
 * read the same way through `with`.
 */
@Composable
fun HorizontalItemC(modifier: Modifier, itemCViewBlueprint: HorizontalItemCViewBlueprint, atomInterface: AtomInterface) = with(itemCViewBlueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri),
        listOf(ItemText(text1Appearance, textView1Margin, text1), ItemText(text2Appearance, textView2Margin, text2), ItemText(text3Appearance, textView3Margin, text3)),
        horizontal = true)
}

/**
 * horizontal keeps its default false, so the image is stacked above the single text, both at full
 * width.
 */
@Composable
fun VerticalItemA(modifier: Modifier, blueprint: VerticalItemAViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri), listOf(ItemText(textAppearance, textViewMargin, text)))
}

/**
 * The image is stacked above two texts.
 */
@Composable
fun VerticalItemB(modifier: Modifier, blueprint: VerticalItemBViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri),
        listOf(ItemText(text1Appearance, textView1Margin, text1), ItemText(text2Appearance, textView2Margin, text2)))
}

/**
 * The image is stacked above three texts, in list order.
 */
@Composable
fun VerticalItemC(modifier: Modifier, blueprint: VerticalItemCViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri),
        listOf(ItemText(text1Appearance, textView1Margin, text1), ItemText(text2Appearance, textView2Margin, text2), ItemText(text3Appearance, textView3Margin, text3)))
}

/**
 * A null image sends AtomItem down its column path, so the two texts fill the whole width.
 */
@Composable
fun VerticalItemD(modifier: Modifier, blueprint: VerticalItemDViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        null, listOf(ItemText(text1Appearance, textView1Margin, text1), ItemText(text2Appearance, textView2Margin, text2)))
}

/**
 * No image, with three stacked texts.
 */
@Composable
fun VerticalItemE(modifier: Modifier, blueprint: VerticalItemEViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        null, listOf(ItemText(text1Appearance, textView1Margin, text1), ItemText(text2Appearance, textView2Margin, text2), ItemText(text3Appearance, textView3Margin, text3)))
}

/**
 * An empty text list still composes the text column, but it holds no AtomText, so only the image
 * shows.
 */
@Composable
fun ImageItemA(modifier: Modifier, blueprint: ImageItemAViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        ItemImage(imageAppearance, imageViewMargin, imageUri), emptyList())
}

/**
 * A null image and one text; a tap still reports the action whenever action.hasAction is true.
 */
@Composable
fun TextItemA(modifier: Modifier, blueprint: TextItemAViewBlueprint, atomInterface: AtomInterface) = with(blueprint) {
    AtomItem(modifier, margin, border, elevation, background, cornerRadius, padding, action, actionEventTracking, atomInterface,
        null, listOf(ItemText(textAppearance, textViewMargin, text)))
}
