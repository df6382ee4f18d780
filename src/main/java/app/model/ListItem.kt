package app.model

/** A parked vehicle as the parking screen hands it to a parking request: which one, where, and parked or not. */
class ListItem {
    var objectId = 0
    var objectNumber = ""
    var selected = false
    var lat = 0.0
    var lon = 0.0
    var imeiNo = ""
}
