#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the classes of the support and Volley AARs onto the class
# path, links their res/ with the app's through aapt (R for the app and each library package) and
# writes Robolectric's config, which points it at the linked resources, manifest and assets.
set -euo pipefail
cd "$(dirname "$0")"
out=$PWD/target
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=()
packages=()
declare -A seen
unpack() { # $1: list of AARs written by maven-dependency-plugin, $2: where their classes go
    for aar in $(tr ':' ' ' < "$1"); do
        [ -z "${seen[$aar]:-}" ] || continue
        seen[$aar]=1
        dir=$out/aar/$(dirname "$aar" | awk -F/ '{print $(NF-2) "_" $(NF-1)}')
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        if [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$out/aars-main.txt" "$out/classes"
unpack "$out/aars-test.txt" "$out/test-classes"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -0 "" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mellatix.meralkendir.kirgin_cicekler
PROPERTIES
