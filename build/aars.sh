#!/bin/sh
# Unzips the AAR libraries (classes onto the class path, res for aapt) and runs Debian's aapt once:
# it makes com.mivanix.aftab8.R and the libraries' R classes, and the resource package Robolectric reads.
set -e
T=target
X=$T/aar-x
GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES=""
PKGS=""
for f in $T/aars/*/*.aar; do
    [ -e "$f" ] || continue
    scope=$(basename "$(dirname "$f")")
    d=$X/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip -qo "$j" -d "$out"
    done
    if [ "$scope" != test ] && [ -d "$d/res" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES -A src/main/assets \
    --extra-packages "${PKGS#:}" -J "$GEN" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.mivanix.aftab8
P
