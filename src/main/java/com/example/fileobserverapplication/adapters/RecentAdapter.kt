package com.example.fileobserverapplication.adapters

import android.content.Context
import com.example.fileobserverapplication.interfaces.ItemClickInterface
import java.io.File

/**
 * The home screen's recently saved files, in the same rows as ImageAdapter.
 */
class RecentAdapter(context: Context, list: ArrayList<File>, itemClickInterface: ItemClickInterface) :
    ImageAdapter(context, list, itemClickInterface)
