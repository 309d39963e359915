#!/usr/bin/env bash
# Run by app/pom.xml before compiling: copies src/main/java less the files that held-out.txt names into
# target/src-main, then has Debian's aapt make R (the app's and the libraries') and target/resources.ap_,
# the resource package that Robolectric loads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
aar=$root/deps/target/aar
rm -rf "$target/src-main" "$target/generated-sources/r"
mkdir -p "$target/src-main" "$target/generated-sources/r"
(cd "$root/src/main/java" && find . -type f | sed 's|^\./||' | sort) \
    | grep -vxF -f <(sed -n 's|^src/main/java/||p' "$root/held-out.txt"; echo /) \
    | tar -C "$root/src/main/java" -cf - -T - | tar -C "$target/src-main" -xf -
args=(-S "$root/src/main/res")
while read -r dir; do args+=(-S "$dir"); done < "$aar/resdirs.txt"
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(cat "$aar/packages.txt")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
