package customize.ui

import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.Theme

/* customize/ui/DataState.kt */
data class DataState(
    val themes: List<Theme>,
    val buttons: List<Button>,
    val avatar: List<Avatar>
)
