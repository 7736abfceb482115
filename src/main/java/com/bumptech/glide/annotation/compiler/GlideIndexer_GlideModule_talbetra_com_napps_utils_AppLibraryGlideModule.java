/*
 * An empty marker class whose @Index annotation names one Glide module for Glide's annotation
 * processing.
 */
package com.bumptech.glide.annotation.compiler;

@Index(modules = "talbetra.com.napps.utils.AppLibraryGlideModule")
public class GlideIndexer_GlideModule_talbetra_com_napps_utils_AppLibraryGlideModule {}
