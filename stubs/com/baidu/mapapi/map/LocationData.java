// Stand-in for Baidu map SDK's LocationData: data of a "my location" layer (the app only creates it).
package com.baidu.mapapi.map;

public class LocationData {
}
