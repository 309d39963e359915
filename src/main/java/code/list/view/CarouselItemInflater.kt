/*
 * Inflates the carousel item layout into parent and returns a ViewCarouselItemBinding that holds
 * parent, its image view and its title view.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.ViewCarouselItemBinding

val CarouselItemInflater: (LayoutInflater, ViewGroup) -> ViewCarouselItemBinding = { inflater: LayoutInflater, parent: ViewGroup ->
    inflater.inflate(R.layout.view_carousel_item, parent)
    val image: ImageView = Y.j(parent, R.id.image)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.image))
    val title: AppCompatTextView = Y.j(parent, R.id.title)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.title))
    ViewCarouselItemBinding(parent, image, title)
}
