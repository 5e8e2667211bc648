#!/usr/bin/env bash
# Packages src/main/res with Debian's aapt into OUT/resources.ap_, keeping the resource ids of the given R.java:
# pass 1 lists the resources that exist, a generated public.xml pins each to R.java's value, pass 2 packages.
# With a second argument (the local Maven repository) it also unpacks androidx.test monitor's classes.jar into OUT,
# which Maven leaves off the test class path because it comes as an AAR.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
rjava=src/main/java/com/melvatec/jinrong/R.java
gen=$out/aapt-gen
rm -rf "$gen"; mkdir -p "$gen/r" "$gen/res/values"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$gen/r" -M src/main/AndroidManifest.xml -S src/main/res -I "$fw"
# type/name of every resource that exists (styleables left out)
awk '/public static final class /{t=$5} /public static final int [A-Za-z0-9_]+=0x/ && t!="styleable"{split($5,a,"="); print t, a[1]}' \
    "$gen/r/com/melvatec/jinrong/R.java" > "$gen/exists.txt"
# type/name/value from the given R.java
awk '/public static final class /{t=$5} /public static final int [A-Za-z0-9_]+ = 0x/ && t!="styleable"{v=$7; sub(/;/,"",v); print t, $5, v}' \
    "$rjava" > "$gen/ids.txt"
awk 'NR==FNR{e[$1" "$2]=1; next} ($1" "$2) in e {
        if ($1=="id") printf "    <item type=\"id\" name=\"%s\"/>\n", $2
        printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, $3 }' \
    "$gen/exists.txt" "$gen/ids.txt" > "$gen/body.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$gen/body.txt"; echo '</resources>'; } > "$gen/res/values/public.xml"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$gen/res" "${assets[@]}" \
    -I "$fw" -F "$out/resources.ap_"
if [ $# -ge 2 ]; then
    unzip -o -q -j "$2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d "$gen"
    mv "$gen/classes.jar" "$out/monitor-classes.jar"
fi
echo "aapt: $(grep -c '<public' "$gen/res/values/public.xml") resources pinned, $out/resources.ap_ written"
