/*
 * Exposes a possibly null map from section label to position.
 */
package com.fenvanor.util.fastscroll

import java.util.HashMap

interface FastScrollRecyclerViewInterface {
    val mapIndex: HashMap<String, Int>?
}
