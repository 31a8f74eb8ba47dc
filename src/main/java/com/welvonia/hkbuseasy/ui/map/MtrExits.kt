/*
 * Builds a JavaScript snippet for the map page that shows MTR exit labels read from the asset
 * mtr_exits.json. buildMapScript loads the asset on its first call, caches the text in exitsJson,
 * and splices it into the script as the MTR_EXITS array literal. On the map's load event, the
 * script adds a GeoJSON source, an invisible circle layer that opens a popup on click, and HTML
 * letter markers that are rebuilt after every moveend. The window.__mtrAdded flag makes repeated
 * setup calls do nothing.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.HKBusApp
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.text.Charsets

/**
 * 港鐵出口（ABCD 出入口）地圖標記：由 asset `mtr_exits.json` 讀出口數據，
 * 砌成注入地圖頁嘅 JS 片段。
 */
object MtrExits {
    /**
     * Caches the exit array text; null means not loaded yet. Once it holds any value, the asset is
     * never read again. Being public and volatile, other code can preset it, and a thread sees a
     * value written by another. Two threads calling at the same time may both read the asset.
     */
    @JvmField
    @Volatile
    var exitsJson: String? = null

    /** 取出 injection 落 HTML 嘅 JS 片段。冇出口數據就返空字串。 */
    @JvmStatic
    fun buildMapScript(): String {
        // The run block executes only while the cache is null.
        val data = exitsJson ?: run {
            // A read that throws, or text that is not wrapped in brackets, becomes "[]" through
            // the trailing elvis.
            val loaded = try {
                // Opening a missing asset throws, and the catch below handles that.
                val asset = HKBusApp.instance.assets.open("mtr_exits.json")
                // use closes the reader and the asset stream even when reading throws. The bracket
                // check only tests the first and last characters and does not parse the JSON.
                BufferedReader(InputStreamReader(asset, Charsets.UTF_8)).use { reader ->
                    val full = reader.readText().trim()
                    // 只接受 JSON array
                    if (full.startsWith("[") && full.endsWith("]")) full else null
                }
            } catch (e: Exception) {
                // Logs only the exception message, without a stack trace.
                Log.w("MtrExits", "asset read failed: " + e.message)
                null
            } ?: "[]"
            // The "[]" fallback is cached as well, so after one failed read every later call
            // returns "" without touching the assets again.
            exitsJson = loaded
            loaded
        }
        // Only the exact text "[]" counts as empty. "[ ]" with an inner space still produces a
        // script that has zero exits.
        if (data == "[]") return ""
        // Each MTR_EXITS row is [lng, lat, label, station] with an optional bound icon [lng, lat]
        // at indices 4 and 5. __mtrLabels removes all markers and stops below zoom 16. Otherwise
        // it collects rendered entrance features from layers whose id starts with "poi". For each
        // exit inside the view, it finds the icon nearest the bound point within 6 m (haversine).
        // For example, 0.00005° of latitude is about 5.6 m, which snaps the label to that icon
        // with anchor top and a 9px offset. Otherwise the label is centred on the exit's own
        // point. The first idle event pans 8px and back, then draws the labels.
        return (
            """
      // ===== 港鐵出口 ABCD（官方 583 個，z16+ 先顯示）=====
      var MTR_EXITS = """ +
            data +
            """;
      window.__addMtrExits = function(){
        if (window.__mtrAdded) return;
        window.__mtrAdded = true;
        try {
          var mst = document.createElement('style');
          // v1105: 冇中間實色圓點 —— 得個「白底 + 藍圈」badge，字母用圈嘅色（#1565C0）
          // 而唔係白色。字型還原統一 9px（roll back v1104 嘅 8px 雙字符分支），
          // 白字 shadow 換做白色 glow，等藍字喺任何底色都睇得清。
          mst.textContent = '.mtrex-b{pointer-events:none;color:#1565C0;font-weight:700;font-size:9px;line-height:12px;text-align:center;white-space:nowrap;text-shadow:0 0 2px #fff,0 0 2px #fff}';
          document.head.appendChild(mst);
          var fc = {type:'FeatureCollection', features: []};
          for (var i=0;i<MTR_EXITS.length;i++){
            fc.features.push({type:'Feature',
              geometry:{type:'Point', coordinates:[MTR_EXITS[i][0], MTR_EXITS[i][1]]},
              properties:{exit: MTR_EXITS[i][2], st: MTR_EXITS[i][3]}});
          }
          map.addSource('mtrex', {type:'geojson', data: fc});
          // 規則 1：一律用 step expression，唔好落 minzoom
          // v1105：唔再畫中間個實色圓點 —— 淨係「白底 + 藍圈」badge，字母用圈色。
          // （實色點喺密集位會遮住街道名，白底藍字乾淨好多）
          // v1106：白底實心 → 中間全透明，淨低個藍圈（圈色 #1565C0）。
          // ⚠ 用 circle-opacity 0.001 而唔係 'transparent'/remove：要保留撳擊
          // hit-test（popup 掛喺呢層），全透明 color 有機會冇咗 rendered feature。
          map.addLayer({id:'mtrex-halo', type:'circle', source:'mtrex',
            paint:{'circle-radius':['step',['zoom'],0,16,8],'circle-color':'#ffffff',
                   'circle-opacity':['step',['zoom'],0,16,0.001],
                   // v1107：連外圈都唔要 —— 淨低個藍字（白色 glow 托底）。
                   // 呢層而家係**隱形 hit-test 圈**：撳擊 popup 靠佢，所以 radius 要留 8。
                   'circle-stroke-width':['step',['zoom'],0,16,1.6],
                   'circle-stroke-opacity':['step',['zoom'],0,16,0],
                   'circle-stroke-color':'#1565C0'}});
          var mpop = new maplibregl.Popup({closeButton:true, offset:8});
          // 撳擊改掛喺 halo（白底圓）身上 —— 實色 dot 已經冇咗
          map.on('click','mtrex-halo',function(e){
            var q = e.features[0].properties;
            mpop.setLngLat(e.features[0].geometry.coordinates)
                .setHTML('<div style="font-size:13px;line-height:1.45"><b>' + q.exit + '</b> · ' + q.st
                         + '<br><span style="color:#1565C0">港鐵出口</span></div>')
                .addTo(map);
          });
          // 規則 3：字母用 HTML Marker
          var mmk = {};
          // v1109：Alex 要求 A1/A2/B2… 要企喺「扶手電梯 icon」**正下面**（斜少少都唔得）。
          // 個 icon 係底圖 POI `entrance/subway_entrance`，同官方出口座標有時差幾十米，
          // 淨係向南移 GPS 未必啱 —— 所以 runtime 對位：攞底圖**實際畫咗**嘅 entrance icon
          // 座標，出口 40px 內有 icon 就鎖死企喺 icon 正下面；冇 icon 至用返自己座標。
          // （mtr_exits.json GPS 唔郁，數據保持權威；icon 位置係 OSM 嘅，佢點郁都跟得上。）
          window.__mtrLabels = function(){
            for (var kk in mmk){ mmk[kk].remove(); delete mmk[kk]; }
            if (!map.getZoom || map.getZoom() < 16) return;
            var bb = map.getBounds();
            // 1) 收集視窗內底圖而家畫咗嘅 entrance icon（扶手電梯/出入口嗰隻）
            var icons = [];
            try {
              var poiLayers = map.getStyle().layers
                .filter(function(l){ return l.id.indexOf('poi') === 0; })
                .map(function(l){ return l.id; });
              if (poiLayers.length) {
                map.queryRenderedFeatures({layers: poiLayers}).forEach(function(f){
                  var p = f.properties || {};
                  if ((p.class === 'entrance' || p.subclass === 'subway_entrance') &&
                      f.geometry && f.geometry.coordinates) icons.push(f.geometry.coordinates);
                });
              }
            } catch(e) { /* POI 層唔存在就算 */ }
            // 2) v1114：兩全其美
            //   • 自己個 icon **未畫**（底圖 POI minzoom / symbol 碰撞）
            //       → 字母寫返原裝出口 GPS 位（零偏移）—— 唔會跌落馬路／對面馬路
            //   • 自己個 icon **畫咗**（綁定座標 6 米內揾到）
            //       → 貼埋去 **嗰個 icon 嘅座標**（唔係綁定座標）→ 像素對正，喺正下面
            //   用綁定座標做基準 + 6 米門檻：B4 唔會再索去 B1/B2；門檻收緊到 6 米亦唔會
            //   因為隔籬 icon 喺 10 米內就誤判「自己個 icon 出咗」（v1112 嘅 15 米就係咁衰）。
            function distM(a, b){
              var R=6371000, dLat=(b[1]-a[1])*Math.PI/180, dLng=(b[0]-a[0])*Math.PI/180;
              var la=a[1]*Math.PI/180, lb=b[1]*Math.PI/180;
              var x=Math.sin(dLat/2)*Math.sin(dLat/2)+Math.cos(la)*Math.cos(lb)*Math.sin(dLng/2)*Math.sin(dLng/2);
              return 2*R*Math.asin(Math.sqrt(x));
            }
            for (var j=0;j<MTR_EXITS.length;j++){
              var r = MTR_EXITS[j];
              var x0 = r[0], y0 = r[1];
              if (x0 < bb.getWest() || x0 > bb.getEast() || y0 < bb.getSouth() || y0 > bb.getNorth()) continue;
              var el = document.createElement('div');
              el.className = 'mtrex-b';
              el.textContent = r[2];
              var onIcon = null;
              if (r.length >= 6) {
                var ic = [r[4], r[5]];   // 綁定座標 [iconLng, iconLat]
                var nd = 6;              // 6 米內 = 自己個 icon 出咗
                for (var i=0;i<icons.length;i++){
                  var d = distM(ic, icons[i]);
                  if (d < nd){ nd = d; onIcon = icons[i]; }
                }
              }
              if (onIcon) {
                // 自己個 icon 現身 → 貼正佢下面（用 icon 座標，像素對正）
                mmk['m'+j] = new maplibregl.Marker({element:el, anchor:'top', offset:[0,9]})
                  .setLngLat(onIcon).addTo(map);
              } else {
                // icon 未出 / 未綁定 → 原裝 GPS 位正中，零偏移（唔會跌落馬路）
                mmk['m'+j] = new maplibregl.Marker({element:el, anchor:'center'})
                  .setLngLat([x0,y0]).addTo(map);
              }
            }
          };
          map.on('moveend', window.__mtrLabels);
          // 規則 2：addLayer 之後要郁一郁鏡頭先會重畫
          map.on('idle', function(){
            if (window.__mtrWobbled) return;
            window.__mtrWobbled = true;
            setTimeout(function(){
              map.panBy([8,0]);
              setTimeout(function(){ map.panBy([-8,0]); window.__mtrLabels(); }, 350);
            }, 300);
          });
        } catch(e) { console.log('MTR_EXIT_ERR: ' + e.message); }
      };
      map.on('load', function(){ window.__addMtrExits(); });
"""
        )
    }
}
